/*
 * Holds the signup screen's navigation arguments: one required UserSocialModel, stored in a
 * private map under the key "social_model". The receiving side builds an instance with fromBundle
 * or fromSavedStateHandle. The sending side uses Builder, and toBundle or toSavedStateHandle write
 * the value back under the same key. Both factory methods throw IllegalArgumentException when the
 * key is absent, so callers must always supply it, though a null value under the key is accepted
 * and stored.
 */
package com.fenlenia.ui.authentication;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.fenlenia.data.UserSocialModel;

import java.io.Serializable;
import java.util.HashMap;

public class SignupFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; an absent key differs from a key holding null, both in equals and in
     * the to-methods, which skip absent keys.
     */
    private final HashMap arguments = new HashMap();

    private SignupFragmentArgs() {
    }

    /**
     * Used by Builder.build; the entries are copied, so later builder changes do not reach the
     * built instance.
     */
    private SignupFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static SignupFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SignupFragmentArgs __result = new SignupFragmentArgs();
        // The class loader is set before reading so the Bundle can rebuild the app's own
        // UserSocialModel class when it unparcels.
        bundle.setClassLoader(SignupFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("social_model")) {
            // The check is on the class, not the value, so it gives the same outcome on every
            // call; a stored null passes the cast below.
            if (Parcelable.class.isAssignableFrom(UserSocialModel.class) || Serializable.class.isAssignableFrom(UserSocialModel.class)) {
                UserSocialModel socialModel = (UserSocialModel) bundle.get("social_model");
                __result.arguments.put("social_model", socialModel);
            } else {
                throw new UnsupportedOperationException(UserSocialModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"social_model\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static SignupFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        SignupFragmentArgs __result = new SignupFragmentArgs();
        // Unlike fromBundle, no class loader or type check is applied; the value is read as stored
        // and may be null.
        if (savedStateHandle.contains("social_model")) {
            UserSocialModel socialModel;
            socialModel = savedStateHandle.get("social_model");
            __result.arguments.put("social_model", socialModel);
        } else {
            throw new IllegalArgumentException("Required argument \"social_model\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public UserSocialModel getSocialModel() {
        return (UserSocialModel) arguments.get("social_model");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("social_model")) {
            UserSocialModel socialModel = (UserSocialModel) arguments.get("social_model");
            // A null model always takes the Parcelable branch, so a key holding null is still
            // written rather than dropped.
            if (Parcelable.class.isAssignableFrom(UserSocialModel.class) || socialModel == null) {
                __result.putParcelable("social_model", Parcelable.class.cast(socialModel));
            } else if (Serializable.class.isAssignableFrom(UserSocialModel.class)) {
                __result.putSerializable("social_model", Serializable.class.cast(socialModel));
            } else {
                throw new UnsupportedOperationException(UserSocialModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Uses the same key and the same branch rules as toBundle.
        if (arguments.containsKey("social_model")) {
            UserSocialModel socialModel = (UserSocialModel) arguments.get("social_model");
            if (Parcelable.class.isAssignableFrom(UserSocialModel.class) || socialModel == null) {
                __result.set("social_model", Parcelable.class.cast(socialModel));
            } else if (Serializable.class.isAssignableFrom(UserSocialModel.class)) {
                __result.set("social_model", Serializable.class.cast(socialModel));
            } else {
                throw new UnsupportedOperationException(UserSocialModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SignupFragmentArgs that = (SignupFragmentArgs) object;
        // Key presence is compared first, so an instance without the key and one holding null are
        // unequal, even though both models read as null.
        if (arguments.containsKey("social_model") != that.arguments.containsKey("social_model")) {
            return false;
        }
        if (getSocialModel() != null ? !getSocialModel().equals(that.getSocialModel()) : that.getSocialModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the model feeds the hash, so the absent and null cases share a hash; equals still
        // tells them apart.
        result = 31 * result + (getSocialModel() != null ? getSocialModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SignupFragmentArgs{"
                + "socialModel=" + getSocialModel()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * The required value is taken here, so every builder starts with the key set.
         */
        public Builder(@NonNull UserSocialModel socialModel) {
            this.arguments.put("social_model", socialModel);
        }

        public Builder(@NonNull SignupFragmentArgs original) {
            // Copies the other instance's map, so changing the model here leaves original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public SignupFragmentArgs build() {
            SignupFragmentArgs result = new SignupFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setSocialModel(@NonNull UserSocialModel socialModel) {
            arguments.put("social_model", socialModel);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public UserSocialModel getSocialModel() {
            return (UserSocialModel) arguments.get("social_model");
        }
    }
}
