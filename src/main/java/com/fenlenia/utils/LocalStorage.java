/*
 * Persists the session token and the UserModel in Paper's default book under the keys "token" and
 * "user". Reading a key that was never written, or was deleted, yields null, and
 * UserUtils.isLogged relies on that to tell whether a session exists.
 */
package com.fenlenia.utils;

import com.fenlenia.data.UserModel;

import io.paperdb.Paper;

public class LocalStorage {
    public static void saveToken(String token) {
        Paper.book().write("token", token);
    }

    public static String getToken() {
        return Paper.book().read("token");
    }

    public static void removeToken() {
        Paper.book().delete("token");
    }

    public static void saveUser(UserModel userModel) {
        Paper.book().write("user", userModel);
    }

    public static UserModel getUser() {
        return Paper.book().read("user");
    }

    public static void removeUser() {
        Paper.book().delete("user");
    }
}
