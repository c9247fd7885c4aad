/*
 * Provides two helpers: the device locale as a language_country code, which BrowseCityTask
 * attaches to its requests, and reading a whole input stream into a UTF-8 string.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class WeatherUtils {
    
    /**
     * Joins language and country with an underscore; for example, zh and CN give zh_CN. The text
     * of Locale.US is used only when the language is null.
     */
    public static String getLocaleCode(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String lang = locale.getLanguage();
        String country = locale.getCountry();
        if (lang != null && country != null) {
            lang += "_" + country;
        } else if (lang == null) {
            lang = Locale.US.toString();
        }
        return lang;
    }
    
    /**
     * Reads in 1024-byte chunks until read returns 0 or less. It closes the stream and decodes the
     * bytes as UTF-8; a read error is passed on.
     */
    public static String readStreamToString(InputStream in) throws IOException {
        ByteArrayOutputStream response = new ByteArrayOutputStream();
        byte[] result = null;
        try {
            byte[] buffer = new byte[1024];
            for (int length = 0; (length = in.read(buffer)) > 0;) {
                response.write(buffer, 0, length);
            }
            result = response.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is rethrown after logging, so a null result is never decoded; the
            // finally block still closes the streams first.
            throw e;
        } finally {
            if (null != in) {
                in.close();
                response.close();
            }
            
        }
        return new String(result, "UTF-8");
    }
}
