// Plain stand-in for the ad SDK's request configuration, which cannot be had here: it holds the
// test device ids.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration
{
    final List<String> testDeviceIds;

    RequestConfiguration(List<String> testDeviceIds)
    {
        this.testDeviceIds = testDeviceIds;
    }

    /** A builder that starts from this configuration. */
    public Builder f()
    {
        return new Builder(testDeviceIds);
    }

    public static class Builder
    {
        private List<String> testDeviceIds;

        Builder(List<String> testDeviceIds)
        {
            this.testDeviceIds = testDeviceIds;
        }

        /** Sets the test device ids. */
        public Builder e(List<String> ids)
        {
            testDeviceIds = ids;
            return this;
        }

        public RequestConfiguration a()
        {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
