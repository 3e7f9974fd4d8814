package com.melrera.DTO;

import java.util.ArrayList;

/**
 * Classe de mapeamento JSON para DTO.
 */
public class DTO_DadosDashAssistido
{
    //Variáveis que recebem os dados do JSON de retorno efetuado pelo serviço.
    public String VL_SALDO_PATROC;

    public String VL_SALDO_PARTIC;

    public String VL_SALDO_RESERVA;

    public String VL_MENSAL_PARTIC;

    public String VL_MENSAL_PATROC;

    public String VL_RENDIMENTO;

    public String NM_TRIBUTACAO;

    public String NM_ERRO;

    /**
     * ListaContasUsuario is a single String, unlike ListaDadosBenefs, which holds a list of
     * DTO_DashAssistidoBeneficio entries.
     */
    public String ListaContasUsuario;

    public ArrayList<DTO_DashAssistidoBeneficio> ListaDadosBenefs;
}
