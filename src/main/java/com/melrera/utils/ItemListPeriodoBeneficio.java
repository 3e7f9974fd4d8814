package com.melrera.utils;

public class ItemListPeriodoBeneficio 
{
	public String DescPeriodo;
	public int IdPeriodo;

	public ItemListPeriodoBeneficio()
	{
		
	}
	
	public ItemListPeriodoBeneficio(String _DescPeriodo, int _IdPeriodo)
	{
		this.DescPeriodo = _DescPeriodo;
		this.IdPeriodo = _IdPeriodo;
	}

	/**
	 * @return the descPeriodo
	 */
	public String getDescPeriodo() {
		return DescPeriodo;
	}

	/**
	 * @param descPeriodo the descPeriodo to set
	 */
	public void setDescPeriodo(String DescPeriodo) {
		this.DescPeriodo = DescPeriodo;
	}

	/**
	 * @return the idPeriodo
	 */
	public int getIdPeriodo() {
		return IdPeriodo;
	}

	/**
	 * @param idPeriodo the idPeriodo to set
	 */
	public void setIdPeriodo(int idPeriodo) {
		IdPeriodo = idPeriodo;
	}

	/**
	 * Returns only the description, so anything showing this object as text shows DescPeriodo. It
	 * returns null after the no-arg constructor.
	 */
	@Override
	public String toString() {
		return DescPeriodo;
	}



}
