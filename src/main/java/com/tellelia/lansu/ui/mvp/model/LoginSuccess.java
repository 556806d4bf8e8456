/*
 * Login reply holding a userId and a token, both strings.
 */
package com.tellelia.lansu.ui.mvp.model;

public class LoginSuccess {

    public String userId;
    public String token;
}
