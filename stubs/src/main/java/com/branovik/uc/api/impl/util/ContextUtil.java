// Sign-in stand-in for the platform's user context, which cannot be had here: there is no sign-in,
// so the current user is the one that the setting uc.current-user-id names.
package com.branovik.uc.api.impl.util;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class ContextUtil {

    private static String currentUserId;

    @Value("${uc.current-user-id}")
    public void setCurrentUserId(String userId) {
        currentUserId = userId;
    }

    public static String getCurrentUserId() {
        return currentUserId;
    }
}
