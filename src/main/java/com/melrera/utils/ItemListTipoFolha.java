package com.melrera.utils;

public class ItemListTipoFolha 
{
	public String DescTipoFolha;
	public int IdTipoFolha;

	public ItemListTipoFolha()
	{
		
	}
	
	public ItemListTipoFolha(String _DescTipoFolha, int _IdTipoFolha)
	{
		this.DescTipoFolha = _DescTipoFolha;
		this.IdTipoFolha = _IdTipoFolha;
	}

	/**
	 * @return the descTipoFolha
	 */
	public String getDescTipoFolha() {
		return DescTipoFolha;
	}

	/**
	 * @param DescTipoFolha the descTipoFolha to set
	 */
	public void setDescTipoFolha(String DescTipoFolha) {
		this.DescTipoFolha = DescTipoFolha;
	}

	/**
	 * @return the idTipoFolha
	 */
	public int getIdTipoFolha() {
		return IdTipoFolha;
	}

	/**
	 * @param IdTipoFolha the idTipoFolha to set
	 */
	public void setIdTipoFolha(int IdTipoFolha) {
		this.IdTipoFolha = IdTipoFolha;
	}

	/**
	 * The text form is only DescTipoFolha, and IdTipoFolha never appears, so two items with the
	 * same description print alike. It is null after the no-arg constructor.
	 */
	@Override
	public String toString() {
		return DescTipoFolha;
	}



}
