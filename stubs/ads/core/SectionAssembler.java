// Stand-in: the ad SDK's assembler of table sections for one reader.
package ads.core;

import com.google.android.gms.internal.ads.s0_2;

public class SectionAssembler {
    public final s0_2 reader;

    public SectionAssembler(s0_2 reader) {
        this.reader = reader;
    }
}
