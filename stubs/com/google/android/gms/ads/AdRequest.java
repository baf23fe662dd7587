// Stand-in for the ad service's request, so that the app's ad calls run without the service.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
