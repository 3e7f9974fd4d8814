/*
 * Flat record of a participant's personal, address, contact and bank details, each kept as a
 * public String with no logic.
 */
package com.melrera.DTO;

/**
 * Classe de mapeamento JSON para DTO.
 */
public class DTO_DadosParticipante
{

    /**
     * All twenty-eight fields share one declaration. Each starts null, and dates, document numbers
     * and codes stay as unparsed text.
     */
    public String Inscricao,
            Rg,
            SgEmissorRg,
            Dependencia,
            Matricula,
            Cpf,
            Pai,
            Mae,
            EstadoCivil,
            DataNascimento,
            Nome,
            Sexo,
            EnderecoSimples,
            NrEndereco,
            Cep,
            Bairro,
            Cidade,
            Uf,
            TelResidencial,
            TelComercial,
            TelCelular,
            Email,
            Patrocinador,
            Complemento,
            Exposta,
            Banco,
            Agencia,
            AgenciaConta;

}
