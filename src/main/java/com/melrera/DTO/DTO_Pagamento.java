/*
 * Next payment details: a description and a date, both as text.
 */
package com.melrera.DTO;

public class DTO_Pagamento {

    public String DescProximoPgto;
    public String DtProximoPgto;
}
