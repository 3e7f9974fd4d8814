/*
 * Wraps a list of ItemListPeriodoBeneficio entries. The no-argument constructor leaves it null,
 * while the other constructor and the setter store the caller's list reference without copying it.
 */
package com.melrera.DTO;

import com.melrera.utils.ItemListPeriodoBeneficio;

import java.util.ArrayList;

public class DTO_PeriodoBeneficio
{

    public ArrayList<ItemListPeriodoBeneficio> ObjListaPeriodos;

    public DTO_PeriodoBeneficio(){}

    public DTO_PeriodoBeneficio(ArrayList<ItemListPeriodoBeneficio> objListaPeriodos) {

        ObjListaPeriodos = objListaPeriodos;
    }

    public ArrayList<ItemListPeriodoBeneficio> getObjListaPeriodos() {
        return ObjListaPeriodos;
    }

    public void setObjListaPeriodos(ArrayList<ItemListPeriodoBeneficio> objListaPeriodos) {
        ObjListaPeriodos = objListaPeriodos;
    }
}
