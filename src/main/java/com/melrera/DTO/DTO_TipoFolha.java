/*
 * Wraps a list of ItemListTipoFolha entries in ObjListaTiposFolha. The no-argument constructor
 * leaves it null, while the other constructor and the setter keep the caller's list reference.
 */
package com.melrera.DTO;

import com.melrera.utils.ItemListTipoFolha;

import java.util.ArrayList;

public class DTO_TipoFolha
{

    public ArrayList<ItemListTipoFolha> ObjListaTiposFolha;

    public DTO_TipoFolha(){}

    public DTO_TipoFolha(ArrayList<ItemListTipoFolha> objListaTipoFolha) {

        ObjListaTiposFolha = objListaTipoFolha;
    }

    public ArrayList<ItemListTipoFolha> getObjListaTiposFolha() {
        return ObjListaTiposFolha;
    }

    public void setObjListaTiposFolha(ArrayList<ItemListTipoFolha> objListaTipoFolha) {
        ObjListaTiposFolha = objListaTipoFolha;
    }
}
