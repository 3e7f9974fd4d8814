/*
 * Holds a single message text, which is null until assigned.
 */
package com.melrera.DTO;

public class DTO_EsqueciSenha
{
    public String NmMensagem;
}
