// Stand-in for Firebase Dynamic Links (a link service, not served here): the link builder. The
// short link is made here, without a server: the domain prefix, a short code from the long link,
// and the long link's own query, e.g. https://links.example/k3x9a?invite_code=ABC, so the
// opened link still carries invite_code. The iOS and Android parameters are kept, not used.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Builds the short link on the calling thread and returns a Task that is already complete, with
 * the link or an IllegalArgumentException, whereas Firebase completes it only after its server
 * answers.
 */
public class DynamicLink {

    public static class Builder {
        private Uri link;
        private String domainUriPrefix;
        private IosParameters iosParameters;
        private AndroidParameters androidParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            this.iosParameters = iosParameters;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null || domainUriPrefix == null) {
                return Tasks.forException(new IllegalArgumentException("Link and domain URI prefix are required"));
            }
            Uri shortLink = Uri.parse(domainUriPrefix).buildUpon()
                    .appendPath(Long.toString(link.toString().hashCode() & 0xffffffffL, 36))
                    .encodedQuery(link.getEncodedQuery())
                    .build();
            return Tasks.forResult(() -> shortLink);
        }
    }

    public static class IosParameters {
        private final String bundleId;
        private final String appStoreId;

        IosParameters(String bundleId, String appStoreId) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
        }

        public static class Builder {
            private final String bundleId;
            private String appStoreId;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId);
            }
        }
    }

    public static class AndroidParameters {
        private final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }
}
