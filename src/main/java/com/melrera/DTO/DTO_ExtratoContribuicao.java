/*
 * Contribution statement aggregate. It holds a balance title, a functionality label and lists of
 * DTO_Saldo, DTO_RentabilidadePartic, DTO_TotalPartic and DTO_Contribuicao rows, plus one
 * DTO_SaldoAnterior. Fields are public and mirrored by getters and setters, so direct access and
 * accessors behave the same.
 */
package com.melrera.DTO;

import java.util.ArrayList;

public class DTO_ExtratoContribuicao {

    public String DescTitSaldo;
    public String Funcionalidade;
    public ArrayList<DTO_Saldo> ObjListaSaldos;
    /**
     * ObjRentabilidadePartic and ObjTotalPartic hold lists despite their singular names, while
     * ObjSaldoAnterior is a single object.
     */
    public ArrayList<DTO_RentabilidadePartic> ObjRentabilidadePartic;
    public DTO_SaldoAnterior ObjSaldoAnterior;
    public ArrayList<DTO_TotalPartic> ObjTotalPartic;
    public ArrayList<DTO_Contribuicao> ObjListaContribuicoes;

    /**
     * Leaves all seven fields null, so every list must be checked for null before iterating.
     */
    public DTO_ExtratoContribuicao(){}

    /**
     * Sets all seven fields. The four lists are stored by reference, not copied, so the caller and
     * this object share them.
     */
    public DTO_ExtratoContribuicao(String descTitSaldo, String funcionalidade, ArrayList<DTO_Saldo> objListaSaldos, ArrayList<DTO_RentabilidadePartic> objRentabilidadePartic, DTO_SaldoAnterior objSaldoAnterior,
                                   ArrayList<DTO_TotalPartic> objTotalPartic, ArrayList<DTO_Contribuicao> objListaContribuicoes) {

        DescTitSaldo = descTitSaldo;
        Funcionalidade = funcionalidade;
        ObjListaSaldos = objListaSaldos;
        ObjRentabilidadePartic = objRentabilidadePartic;
        ObjSaldoAnterior = objSaldoAnterior;
        ObjTotalPartic = objTotalPartic;
        ObjListaContribuicoes = objListaContribuicoes;
    }

    /**
     * Each accessor reads or assigns the public field directly with no checks; a setter given null
     * clears the field.
     */
    public String getDescTitSaldo() {
        return DescTitSaldo;
    }

    public void setDescTitSaldo(String descTitSaldo) {
        DescTitSaldo = descTitSaldo;
    }

    public String getFuncionalidade() {
        return Funcionalidade;
    }

    public void setFuncionalidade(String funcionalidade) {
        Funcionalidade = funcionalidade;
    }

    public ArrayList<DTO_Saldo> getObjListaSaldos() {
        return ObjListaSaldos;
    }

    public void setObjListaSaldos(ArrayList<DTO_Saldo> objListaSaldos) {
        ObjListaSaldos = objListaSaldos;
    }

    public ArrayList<DTO_RentabilidadePartic> getObjRentabilidadePartic() {
        return ObjRentabilidadePartic;
    }

    public void setObjRentabilidadePartic(ArrayList<DTO_RentabilidadePartic> objRentabilidadePartic) {
        ObjRentabilidadePartic = objRentabilidadePartic;
    }

    public DTO_SaldoAnterior getObjSaldoAnterior() {
        return ObjSaldoAnterior;
    }

    public void setObjSaldoAnterior(DTO_SaldoAnterior objSaldoAnterior) {
        ObjSaldoAnterior = objSaldoAnterior;
    }

    public ArrayList<DTO_TotalPartic> getObjTotalPartic() {
        return ObjTotalPartic;
    }

    public void setObjTotalPartic(ArrayList<DTO_TotalPartic> objTotalPartic) {
        ObjTotalPartic = objTotalPartic;
    }

    public ArrayList<DTO_Contribuicao> getObjListaContribuicoes() {
        return ObjListaContribuicoes;
    }

    public void setObjListaContribuicoes(ArrayList<DTO_Contribuicao> objListaContribuicoes) {
        ObjListaContribuicoes = objListaContribuicoes;
    }
}
