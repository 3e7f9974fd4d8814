package com.melrera.DTO;

/**
 * Classe de mapeamento JSON para DTO.
 */
public class DTO_DadosDash
{
    //Variáveis que recebem os dados do JSON de retorno efetuado pelo serviço.
    public String VL_MENSAL_PARTIC;

    /**
     * All amounts here are held as text and must be parsed before any arithmetic.
     */
    public String VL_MENSAL_PATROC;

    public String VL_SALDO_PATROC;

    public String VL_SALDO_PARTIC;

    public String VL_SALDO_RESERVA;
}
