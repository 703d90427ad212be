/*
 * Public-field player identity handed to the game's login callback; toString prints both fields,
 * token included.
 */
package com.zenrotor.huounion.sdk.domain.pojo;

public class UserToken {
    public String cp_mem_id;
    public String cp_user_token;

    @Override
    public String toString() {
        return "UserToken{cp_mem_id='" + cp_mem_id + "', cp_user_token='" + cp_user_token + "'}";
    }
}
