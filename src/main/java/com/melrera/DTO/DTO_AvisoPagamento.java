/*
 * Payment notice holder that gathers header texts and the notice's nested parts. The headers are
 * benefit, payroll type, income type, payment date, functionality, name, plan and reference. The
 * nested parts are a list of DTO_Lancamento entries, a DTO_SaldoLiquido net amount and a
 * DTO_Pagamento next payment. Fields are public and also have getters and setters, and both routes
 * read and write the same field.
 */
package com.melrera.DTO;

import java.util.ArrayList;

public class DTO_AvisoPagamento {

    public String DescBeneficio;
    public String DescTipoFolha;
    public String DescTipoRenda;
    public String DtPagamento;
    public String Funcionalidade;
    public String Nome;
    public String Plano;
    public String Referencia;

    /**
     * Null unless set, so check it before iterating when the object came from the no-argument
     * constructor.
     */
    public ArrayList<DTO_Lancamento> ObjListaLancamento;
    public DTO_SaldoLiquido ObjSldLiquido;
    /**
     * The full constructor sets neither this field nor Plano and Referencia; these three stay null
     * until their setters or direct assignment.
     */
    public DTO_Pagamento   ObjProximoPgto;

    /**
     * Leaves every field null, the list and nested objects included.
     */
    public DTO_AvisoPagamento(){}

    /**
     * Sets eight of the eleven fields. The list is stored by reference, so later changes to the
     * caller's list show up here.
     */
    public DTO_AvisoPagamento(String descBeneficio, String descTipoFolha, String descTipoRenda, String dtPagamento, String funcionalidade, String nome,
                              ArrayList<DTO_Lancamento> objListaLancamento, DTO_SaldoLiquido objSldLiquido) {
        DescBeneficio = descBeneficio;
        DescTipoFolha = descTipoFolha;
        DescTipoRenda = descTipoRenda;
        DtPagamento = dtPagamento;
        Funcionalidade = funcionalidade ;
        Nome = nome;
        ObjListaLancamento = objListaLancamento;
        ObjSldLiquido = objSldLiquido;

    }

    public String getDescBeneficio() {
        return DescBeneficio;
    }

    public void setDescBeneficio(String descBeneficio) {
        DescBeneficio = descBeneficio;
    }

    public String getDescTipoFolha() {
        return DescTipoFolha;
    }

    public void setDescTipoFolha(String descTipoFolha) {
        DescTipoFolha = descTipoFolha;
    }

    public String getDescTipoRenda() {
        return DescTipoRenda;
    }

    public void setDescTipoRenda(String descTipoRenda) {
        DescTipoRenda = descTipoRenda;
    }

    public String getDtPagamento() {
        return DtPagamento;
    }

    public void setDtPagamento(String dtPagamento) {
        DtPagamento = dtPagamento;
    }

    public String getFuncionalidade() {
        return Funcionalidade;
    }

    public void setFuncionalidade(String funcionalidade) {
        Funcionalidade = funcionalidade;
    }

    public String getNome() {
        return Nome;
    }

    public void setNome(String nome) {
        Nome = nome;
    }

    public ArrayList<DTO_Lancamento> getObjListaLancamento() {
        return ObjListaLancamento;
    }

    public void setObjListaLancamento(ArrayList<DTO_Lancamento> objListaLancamento) {
        this.ObjListaLancamento = objListaLancamento;
    }

    public DTO_Pagamento getObjProximoPgto() {
        return ObjProximoPgto;
    }

    public void setObjProximoPgto(DTO_Pagamento objProximoPgto) {
        ObjProximoPgto = objProximoPgto;
    }

    public DTO_SaldoLiquido getObjSldLiquido() {
        return ObjSldLiquido;
    }

    public void setObjSldLiquido(DTO_SaldoLiquido objSldLiquido) {
        ObjSldLiquido = objSldLiquido;
    }

    public String getPlano() {
        return Plano;
    }

    public void setPlano(String plano) {
        Plano = plano;
    }

    public String getReferencia() {
        return Referencia;
    }

    public void setReferencia(String referencia) {
        Referencia = referencia;
    }





}
