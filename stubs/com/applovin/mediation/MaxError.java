// Stand-in for AppLovin MAX's error; 204 is "no fill".
package com.applovin.mediation;

public interface MaxError {
    int getCode();
}
