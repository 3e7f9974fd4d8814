/*
 * Previous balance with its description and value as text.
 */
package com.melrera.DTO;

public class DTO_SaldoAnterior {

    public String DescSldAnterior;
    public String VlSldAnterior;
}
