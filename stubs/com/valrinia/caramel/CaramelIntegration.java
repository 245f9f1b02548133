/*
 * Stand-in for the ad service: it shows no ad.
 */
package com.valrinia.caramel;

public class CaramelIntegration {

    public static void showAds() {
    }
}
