package com.melrera.DTO;

import java.util.List;

/**
 * Classe de mapeamento JSON para DTO.
 */
public class DTO_DadosUsuario
{
    //Variáveis que recebem os dados do JSON de retorno efetuado pelo serviço.

    public boolean  Valido;

    public String   Msg;

    /**
     * Valido above is a primitive and reads false when unset. This list stays null, not empty.
     */
    public List<DTO_Participante> ObjListaPartic;

    public String   TicketAcesso;

    public String   CodigoCript;
}
