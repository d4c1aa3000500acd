/*
 * Brazilian Portuguese text for the message keys, chosen by ResourceBundle.getBundle through the
 * _pt_BR suffix, which matches language pt with country BR before it falls back to less specific
 * bundles.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkaMsg_pt_BR extends ListResourceBundle implements PrkaMsgID
{
  /**
   * Keys are strings, not numbers, so a lookup must pass "2017" rather than 2017; a key absent
   * here is searched in the parent bundle, and if no bundle has it getString throws
   * MissingResourceException.
   */
  static final Object[][] contents = 
  {
    { "2001", "GSD já existe" }, 
    { "2002", "Listener já existe" }, 
    { "2003", "O EM Agent já existe" }, 
    { "2010", "O endereço VIP já existe" }, 
    { "2004", "Não foi encontrado um banco de dados para o cluster" }, 
    { "2005", "As máscaras de rede são diferentes para endereços IP iniciais e finais" },
    { "2006", "Faixa de endereços VIP inválida" },
    { "2007", "Faixa de endereços VIP vazia" },
    { "2008", "Nenhum endereço VIP está disponível no pool VIP" },
    { "2009", "O endereço VIP não foi encontrado" },
    { "2011", "Comando remoto falhou" },
    { "2012", "Falha ao obter a configuração da faixa de endereços VIP do OCR" },
    { "2013", "Falha ao adicionar a configuração da faixa de endereços VIP ao OCR" },
    { "2014", "Falha ao remover a configuração da faixa de endereços VIP do OCR" },
    { "2015", "Nome de nó inválido" },
    { "2016", "Nome de listener inválido" },
    { "2017", "Não há endereços IP na faixa especificada. Certifique-se de especificar a faixa correta para os endereços IP." },
    { "2018", "Um IP Virtual só pode ser criado ou removido pelo usuário com privilégio de sistema." },
    { "2019", "Erro ao executar o comando \"{0}\". O arquivo não foi encontrado." },
    { "2020", "O endereço VIP é inválido, \"{0}\". "},
    { "2022", "Falha ao obter o nome do usuário do proprietário do recurso \"{0}\", erro interno" },
    { "2023", "Falha ao obter o nome do grupo do proprietário do recurso \"{0}\", erro interno" } 

  };
 
  /**
   * ListResourceBundle calls this once and copies the rows into its own map, so later edits to
   * this array are not seen.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
}
