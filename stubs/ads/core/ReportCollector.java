// Stand-in: the ad SDK's report collector.
package ads.core;

public interface ReportCollector {
    void add(ReportBuilder report);

    void flush();
}
