/*
 * Linear-search helpers over lists of CategoryModel, matching either by categoryID or by exact,
 * case-sensitive name. removeCategory changes the list it is given, while removeCategoryByName
 * works on a copy and leaves the caller's list unchanged. The remaining helpers project the list
 * into IDs, a name array, or one joined string.
 */
package com.fenlenia.utils;

import android.text.TextUtils;

import com.fenlenia.data.CategoryModel;

import java.util.ArrayList;

public class CategoryUtils {

    public static boolean hasCategory(ArrayList<CategoryModel> categories, int id) {
        for (CategoryModel category : categories) {
            if (category.categoryID == id) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasCategoryByName(ArrayList<CategoryModel> categories, String name) {
        for (CategoryModel category : categories) {
            if (category.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public static CategoryModel getCategoryByName(ArrayList<CategoryModel> categories, String name) {
        for (CategoryModel category : categories) {
            if (category.name.equals(name)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Mutates and returns the same list that was passed in. Entries are removed by categoryID.
     */
    public static ArrayList<CategoryModel> removeCategory(ArrayList<CategoryModel> categories, CategoryModel category) {
        ArrayList<CategoryModel> newCategories = categories;
        // The hasCategory check only skips removeIf when nothing matches; when it runs, every
        // entry with that ID is removed, duplicates included.
        if (hasCategory(newCategories, category.categoryID)) {
            newCategories.removeIf(c -> c.categoryID == category.categoryID);
        }
        return newCategories;
    }

    /**
     * At most one entry is dropped, the first whose name matches, and the loop stops there.
     */
    public static ArrayList<CategoryModel> removeCategoryByName(ArrayList<CategoryModel> categories, String name) {
        ArrayList<CategoryModel> newCategories = new ArrayList<>(categories);
        for (CategoryModel category : categories) {
            if (category.name.equals(name)) {
                newCategories.remove(category);
                break;
            }
        }
        return newCategories;
    }

    public static ArrayList<Integer> getArrayCategoriesID(ArrayList<CategoryModel> categoryModels) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (CategoryModel c : categoryModels) {
            ids.add(c.categoryID);
        }
        return ids;
    }

    public static String[] getArrayCategoriesName(ArrayList<CategoryModel> categories) {
        String[] list = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            list[i] = categories.get(i).name;
        }
        return list;
    }

    /**
     * Names are joined with a bare comma and no space.
     */
    public static String getCategoriesName(ArrayList<CategoryModel> categories) {
        ArrayList<String> names = new ArrayList<>();
        for (CategoryModel category : categories) {
            names.add(category.name);
        }
        return TextUtils.join(",", names);
    }

}
