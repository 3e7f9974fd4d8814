package com.melrera.utils;

/**
 * Plain holder for one row. The fields are public, so the setters can be bypassed, and nothing
 * here validates or converts what is stored.
 */
public class ItemListContribuicaoExtrato
{
	public int Id;
	/**
	 * The values are kept as text exactly as supplied, with no numeric parsing or rounding, so any
	 * formatting must be done before construction.
	 */
	public String Referencia,DescContribuicao,VlPartic,VlEmpresa;
	public int Cor;
	public int CorTexto;

	/**
	 * Leaves every String null and Id, Cor and CorTexto at 0 until they are set.
	 */
	public ItemListContribuicaoExtrato()
	{}

	public ItemListContribuicaoExtrato(int _Id, String _Referencia, String _DescContribuicao,
			String _VlPartic, String _VlEmpresa, int _Cor, int _CorTexto)
	{
		Id = _Id;
		Referencia = _Referencia;
		DescContribuicao = _DescContribuicao;
		VlPartic = _VlPartic;
		VlEmpresa = _VlEmpresa;
		Cor = _Cor;
		CorTexto = _CorTexto;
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
	public void setId(int id) {
		this.Id = id;
	}
	/**
	 * @return the descContribuicao
	 */
	public String getDescContribuicao() {
		return DescContribuicao;
	}
	/**
	 * @param DescContribuicao the descContribuicao to set
	 */
	public void setDescContribuicao(String DescContribuicao) {
		this.DescContribuicao = DescContribuicao;
	}

	/**
	 * @return the referencia
	 */
	public String getReferencia() {
		return Referencia;
	}
	/**
	 * @param Referencia the referencia to set
	 */
	public void setReferencia(String Referencia) {
		this.Referencia = Referencia;
	}

	/**
	 * @return the vlEmpresa
	 */
	public String getVlEmpresa() {
		return VlEmpresa;
	}
	/**
	 * @param vlEmpresa the vlEmpresa to set
	 */
	public void setVlEmpresa(String VlEmpresa) {
		this.VlEmpresa = VlEmpresa;
	}
	/**
	 * @return the vlPartic
	 */
	public String getVlPartic() {
		return VlPartic;
	}

	/**
	 * @param vlPartic the vlPartic to set
	 */
	public void setVlPartic(String VlPartic) {
		this.VlPartic = VlPartic;
	}
	/**
	 * @return the Cor
	 */
	public int getCor() {
		return Cor;
	}
	/**
	 * @param Cor the Cor to set
	 */
	public void setCor(int Cor) {
		this.Cor = Cor;
	}
	/**
	 * @return the corTexto
	 */
	public int getCorTexto() {
		return CorTexto;
	}
	/**
	 * @param CorTexto the corTexto to set
	 */
	public void setCorTexto(int CorTexto) {
		this.CorTexto = CorTexto;
	}

}
