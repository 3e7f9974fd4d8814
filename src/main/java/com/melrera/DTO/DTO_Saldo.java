/*
 * One balance line with its description and value as text.
 */
package com.melrera.DTO;

public class DTO_Saldo {

    public String DescSaldo;
    public String VlSaldo;

}
