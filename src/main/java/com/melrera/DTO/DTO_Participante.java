package com.melrera.DTO;

/**
 * Classe base de mapeamento para DTO.
 */
public class DTO_Participante
{

    /**
     * IdPlano and IdPessoa are ints and default to 0. The String fields default to null, so
     * toString may return null.
     */
    public int IdPlano;

    public String CategoriaUsu;

    public String Cpf;

    public String DescPlano;

    public int IdPessoa;

    public String Nome;

    //Retorna a descrição do plano
    @Override
    public String toString()
    {
        return DescPlano;
    }
}
