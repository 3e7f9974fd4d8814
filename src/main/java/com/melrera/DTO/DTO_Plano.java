package com.melrera.DTO;

/**
 * Classe de mapeamento JSON para DTO.
 */
public class DTO_Plano
{
    //Variáveis que recebem os dados do JSON de retorno efetuado pelo serviço.

    public String PcFacult;

    /**
     * Percentages and amounts are all kept as text and need parsing before calculation.
     */
    public String Plano;

    public String Categoria;

    public String PercBasica;

    public String VlContribuicao;

    public String CategoriaSituacao;

    public String PercEspecifica;

    public String Adesao;

    public String Situacao;

    public String RegimeTributacao;
}
