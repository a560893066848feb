// Stand-in for Play services' telemetry data.
package com.google.android.gms.common.internal;

public class i_2 {
}
