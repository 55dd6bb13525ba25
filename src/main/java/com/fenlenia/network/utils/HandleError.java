/*
 * Turns an error response body into a message for the user. The body is parsed as a BaseModel
 * envelope, two known error codes are mapped to localized strings, and any other code shows the
 * server's own message. A fixed fallback string is returned if parsing or lookup fails.
 */
package com.fenlenia.network.utils;

import com.fenlenia.FenleNia;
import com.fenlenia.R;
import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;
import com.fenlenia.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class HandleError {
    private static String SOMETHING_HAPPEN_ERROR = "Qualcosa è andato storto, riprova!";

    public static String checkErrorMessage(String errorBody){
        try {
            // Gson returns null for a null or empty body. The getCode call below then throws, and
            // that lands in the catch.
            BaseModel<Empty> baseModel = new Gson().fromJson(errorBody, new TypeToken<BaseModel<Empty>>() {}.getType());

            // 3: email already exists, 10: location already exists
            switch (baseModel.getCode()){
                case Constants.ERROR_CODE_EMAIL_ALREADY_EXISTS:
                    return FenleNia.INSTANCE.getString(R.string.error_code_email_already_exists);
                case Constants.ERROR_CODE_LOCATION_ALREADY_EXISTS:
                    return FenleNia.INSTANCE.getString(R.string.error_code_location_already_exists);
                // The server text is returned unchanged, so it may be null if the envelope carried
                // no message.
                default:
                    return baseModel.getMessage();
            }

        } catch (Exception e){
            // Any parse error or other exception gives the generic retry message, so callers
            // always get a string back.
            return SOMETHING_HAPPEN_ERROR;
        }
    }
}
