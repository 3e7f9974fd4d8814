/*
 * One entry of a payment notice: a description and a value as text.
 */
package com.melrera.DTO;

public class DTO_Lancamento {

    public String  DescLancamento;
    public String  ValorLancamento;

}
