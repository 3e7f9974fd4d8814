/*
 * Login request holding a CPF and a password as plain strings.
 */
package com.melrera.DTO;

import org.json.JSONObject;

public class DTO_LoginPost
{
    public String  Cpf;
    public String  Senha;
    public DTO_LoginPost(){}
    public DTO_LoginPost(JSONObject jsonObject){}
}
