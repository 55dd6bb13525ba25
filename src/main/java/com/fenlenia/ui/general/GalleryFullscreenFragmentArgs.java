/*
 * Holds the gallery screen's two navigation arguments, a start index and a MediaModel array, in a
 * raw map keyed by their argument names, and converts them to and from a Bundle or a
 * SavedStateHandle. The fromBundle and fromSavedStateHandle factories throw
 * IllegalArgumentException when either key is absent or the gallery is null. The Builder
 * constructors also fill both keys, and build copies the builder's map into a new instance. The
 * getters cast values straight out of the map and rely on those entries being present.
 */
package com.fenlenia.ui.general;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.fenlenia.data.MediaModel;

import java.util.Arrays;
import java.util.HashMap;

public class GalleryFullscreenFragmentArgs implements NavArgs {
    /**
     * Keys are "current_item", stored as a boxed Integer, and "gallery", stored as a MediaModel[].
     * All reads and writes go through these two string keys.
     */
    private final HashMap arguments = new HashMap();

    private GalleryFullscreenFragmentArgs() {
    }

    private GalleryFullscreenFragmentArgs(HashMap argumentsMap) {
        // putAll copies the map entries but not the gallery array itself, so the built instance
        // and the builder share one array.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static GalleryFullscreenFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GalleryFullscreenFragmentArgs __result = new GalleryFullscreenFragmentArgs();
        // The class loader must be set before any parcelable is read, so that entries in the array
        // unmarshal as this app's MediaModel class.
        bundle.setClassLoader(GalleryFullscreenFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("current_item")) {
            int currentItem;
            currentItem = bundle.getInt("current_item");
            __result.arguments.put("current_item", currentItem);
        } else {
            throw new IllegalArgumentException("Required argument \"current_item\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("gallery")) {
            MediaModel[] gallery;
            // getParcelableArray returns a Parcelable[], which cannot be cast to MediaModel[]. The
            // elements are therefore copied into a typed array, and arraycopy throws
            // ArrayStoreException if any element is not a MediaModel.
            Parcelable[] __array = bundle.getParcelableArray("gallery");
            if (__array != null) {
                gallery = new MediaModel[__array.length];
                System.arraycopy(__array, 0, gallery, 0, __array.length);
            } else {
                gallery = null;
            }
            // A key that is present but holds null is rejected with its own message, separate from
            // a missing key.
            if (gallery == null) {
                throw new IllegalArgumentException("Argument \"gallery\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("gallery", gallery);
        } else {
            throw new IllegalArgumentException("Required argument \"gallery\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static GalleryFullscreenFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        GalleryFullscreenFragmentArgs __result = new GalleryFullscreenFragmentArgs();
        if (savedStateHandle.contains("current_item")) {
            int currentItem;
            // The value is unboxed on assignment to int, so a null stored under this key throws
            // NullPointerException rather than IllegalArgumentException.
            currentItem = savedStateHandle.get("current_item");
            __result.arguments.put("current_item", currentItem);
        } else {
            throw new IllegalArgumentException("Required argument \"current_item\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("gallery")) {
            MediaModel[] gallery;
            // Unlike the Bundle path, the stored array is taken as is, with no copy or element
            // check.
            gallery = savedStateHandle.get("gallery");
            if (gallery == null) {
                throw new IllegalArgumentException("Argument \"gallery\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("gallery", gallery);
        } else {
            throw new IllegalArgumentException("Required argument \"gallery\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getCurrentItem() {
        // Unboxes the stored Integer. Every construction path puts this key, so the value is
        // normally present.
        return (int) arguments.get("current_item");
    }

    @NonNull
    public MediaModel[] getGallery() {
        return (MediaModel[]) arguments.get("gallery");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only keys present in the map are written. The array is written as a parcelable array,
        // which is the form fromBundle reads back.
        if (arguments.containsKey("current_item")) {
            int currentItem = (int) arguments.get("current_item");
            __result.putInt("current_item", currentItem);
        }
        if (arguments.containsKey("gallery")) {
            MediaModel[] gallery = (MediaModel[]) arguments.get("gallery");
            __result.putParcelableArray("gallery", gallery);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("current_item")) {
            int currentItem = (int) arguments.get("current_item");
            __result.set("current_item", currentItem);
        }
        if (arguments.containsKey("gallery")) {
            MediaModel[] gallery = (MediaModel[]) arguments.get("gallery");
            __result.set("gallery", gallery);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GalleryFullscreenFragmentArgs that = (GalleryFullscreenFragmentArgs) object;
        // Each argument is checked for presence on both sides first, then for its value.
        if (arguments.containsKey("current_item") != that.arguments.containsKey("current_item")) {
            return false;
        }
        if (getCurrentItem() != that.getCurrentItem()) {
            return false;
        }
        if (arguments.containsKey("gallery") != that.arguments.containsKey("gallery")) {
            return false;
        }
        // Array equals is reference identity, so two instances holding separate arrays with equal
        // contents compare unequal. Equal instances share one array, so they still get the same
        // content-based hashCode below.
        if (getGallery() != null ? !getGallery().equals(that.getGallery()) : that.getGallery() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with current item 2 and gallery hash h, result becomes 31*1+2 = 33, then
        // 31*33+h = 1023+h.
        result = 31 * result + getCurrentItem();
        result = 31 * result + Arrays.hashCode(getGallery());
        return result;
    }

    @Override
    public String toString() {
        // The gallery is concatenated as an array object, so it prints as its type and identity
        // hash, not its elements.
        return "GalleryFullscreenFragmentArgs{"
                + "currentItem=" + getCurrentItem()
                + ", gallery=" + getGallery()
                + "}";
    }

    /**
     * Mutable holder for assembling arguments. Setters return the builder for chaining, and each
     * build produces an independent map.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull GalleryFullscreenFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(int currentItem, @NonNull MediaModel[] gallery) {
            this.arguments.put("current_item", currentItem);
            if (gallery == null) {
                throw new IllegalArgumentException("Argument \"gallery\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("gallery", gallery);
        }

        @NonNull
        public GalleryFullscreenFragmentArgs build() {
            // The private constructor copies this map, so setter calls made after build do not
            // change instances already built.
            GalleryFullscreenFragmentArgs result = new GalleryFullscreenFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setCurrentItem(int currentItem) {
            this.arguments.put("current_item", currentItem);
            return this;
        }

        @NonNull
        public Builder setGallery(@NonNull MediaModel[] gallery) {
            if (gallery == null) {
                throw new IllegalArgumentException("Argument \"gallery\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("gallery", gallery);
            return this;
        }

        public int getCurrentItem() {
            // Reads back the values from the builder's own map, with the same unboxing and cast as
            // the outer getters.
            return (int) arguments.get("current_item");
        }

        @NonNull
        public MediaModel[] getGallery() {
            return (MediaModel[]) arguments.get("gallery");
        }
    }
}
