/*
 * One benefit entry in DTO_DadosDashAssistido.ListaDadosBenefs, with its value and dates as text.
 */
package com.melrera.DTO;

public class DTO_DashAssistidoBeneficio
{
    public String ID_BENEFICIO;

    public String NM_TIPO_BENEFICIO;

    public String NM_TIPO_RENDA;

    public String VL_PGTO_LIQUIDO;

    public String DT_ULTIMA_FOLHA;

    public String DT_PROXIMO_PGTO;
}
