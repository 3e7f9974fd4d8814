package com.melrera.utils;

public class ItemListViewMsg
{
	public int IconeCarta;
	/**
	 * DataMensagem and IdNotificacao are plain text, and no date parsing or id conversion happens
	 * here.
	 */
	public String Assunto,Mensagem, DataMensagem, IdNotificacao;

	/**
	 * Leaves IconeCarta at 0 and every String null.
	 */
	public ItemListViewMsg()
	{
		
		
		
	}
	/**
	 * @param _IconeCarta
	 */
	public ItemListViewMsg(String _Assunto,int _IconeCarta, String _Mensagem, String _DataMensagem, String _IdNotificacao)
	{
		// Arguments come as subject, icon, message, date and id, which is not the field
		// declaration order. Swapping two String arguments still compiles without complaint.
		this.Assunto = _Assunto;
		this.IconeCarta = _IconeCarta;
		this.Mensagem = _Mensagem;
		this.DataMensagem = _DataMensagem;
		this.IdNotificacao = _IdNotificacao;
	}
	/**
	 * @return the iconeCarta
	 */
	public int getIconeCarta() {
		return IconeCarta;
	}
	/**
	 * @param IconeCarta the iconeCarta to set
	 */
	public void setIconeCarta(int IconeCarta) {
		this.IconeCarta = IconeCarta;
	}
	/**
	 * @return the assunto
	 */
	public String getAssunto() {
		return Assunto;
	}
	/**
	 * @param Assunto the assunto to set
	 */
	public void setAssunto(String Assunto) {
		this.Assunto = Assunto;
	}
	/**
	 * @return the msg
	 */
	public String getMensagem() {
		return Mensagem;
	}
	/**
	 * @param msg the msg to set
	 */
	public void setMensagem(String Mensagem) {
		this.Mensagem = Mensagem;
	}
	
	/**
	 * @return the dataMensagem
	 */
	public String getDataMensagem() {
		return DataMensagem;
	}
	/**
	 * @param DataMensagem the dataMensagem to set
	 */
	public void setDataMensagem(String DataMensagem) {
		this.DataMensagem = DataMensagem;
	}
	
	/**
	 * @return the idNotificacao
	 */
	public String getIdNotificacao() {
		return IdNotificacao;
	}
	/**
	 * @param IdNotificacao the idNotificacao to set
	 */
	public void setIdNotificacao(String IdNotificacao) {
		this.IdNotificacao = IdNotificacao;
	}
	
}
