// Stand-in for the Bigo Ads SDK: a request for a splash showing the app's logo and name.
package sg.bigo.ads.api;

public class SplashAdRequest extends AdRequest {
    final String appName;

    SplashAdRequest(Builder builder) {
        super(builder);
        appName = builder.appName;
    }

    public static class Builder extends AdRequestBuilder<Builder, SplashAdRequest> {
        int appLogo;
        String appName;

        public Builder withAppLogo(int logo) {
            appLogo = logo;
            return this;
        }

        public Builder withAppName(String name) {
            appName = name;
            return this;
        }

        @Override
        public SplashAdRequest build() {
            return new SplashAdRequest(this);
        }
    }
}
