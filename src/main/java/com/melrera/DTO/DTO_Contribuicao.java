/*
 * One contribution row with a description, a reference and two amounts as text.
 */
package com.melrera.DTO;

public class DTO_Contribuicao
{
    public String DescContribuicao;
    public String Referencia;
    public String VlEmpresa;
    public String VlPartic;
    public int vCor;
}
