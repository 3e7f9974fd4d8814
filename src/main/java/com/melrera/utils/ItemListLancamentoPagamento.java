package com.melrera.utils;

/**
 * Holder for one line item. The fields are public and stored without checks.
 */
public class ItemListLancamentoPagamento
{
	public int Id;
	public String DescLancamento;
	/**
	 * Held as text rather than a number, so no arithmetic or formatting is applied here.
	 */
	public String ValorLancamento;
	
	/**
	 * Leaves Id at 0 and both strings null.
	 */
	public ItemListLancamentoPagamento()
	{
		
	}
	
	public ItemListLancamentoPagamento(int _Id,String _DescLancamento, String _ValorLancamento)
	{
		this.Id = _Id;
		this.DescLancamento = _DescLancamento;
		this.ValorLancamento = _ValorLancamento;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return Id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int Id) {
		this.Id = Id;
	}

	/**
	 * @return the descLancamento
	 */
	public String getDescLancamento() {
		return DescLancamento;
	}

	/**
	 * @param descLancamento the descLancamento to set
	 */
	public void setDescLancamento(String DescLancamento) {
		this.DescLancamento = DescLancamento;
	}

	/**
	 * @return the valorLancamento
	 */
	public String getValorLancamento() {
		return ValorLancamento;
	}

	/**
	 * @param valorLancamento the valorLancamento to set
	 */
	public void setValorLancamento(String ValorLancamento) {
		this.ValorLancamento = ValorLancamento;
	}


	
	

}
