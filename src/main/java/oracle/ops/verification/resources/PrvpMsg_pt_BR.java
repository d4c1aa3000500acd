/*
 * Supplies the Brazilian Portuguese texts for the verification tool's messages, each filed under a
 * numeric string key. ResourceBundle.getBundle picks this class by its _pt_BR suffix when that
 * locale is asked for, and calls getContents through ListResourceBundle to build a key-to-text
 * table. Judging by the keys and texts, the groups are: 1000s for command-line errors, 2000s for
 * option usage and short task names, 2100s for component descriptions, 2200s for stage
 * descriptions, 3000s for the usage headings and 3100s for the default-group notes. Any key not
 * listed here is looked up in the parent bundle that getBundle links for the broader locale.
 */
package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle supplies the lookup logic, so this class only has to hand over its key/value
 * pairs. A caller fetching a message such as key "1002" through getString receives the Portuguese
 * text for a missing node list. Because the parent class looks each key up in a table, callers
 * depend on the key strings and never on where an entry sits in the array.
 */
public class PrvpMsg_pt_BR extends ListResourceBundle implements PrvpMsgID
{
  /**
   * Returns the contents of this <code>ResourceBundle</code>.
   * <p>
   *
   * @return the contents of this <code>ResourceBundle</code>.
   */
  public Object[][] getContents()
  {
      // Returns the shared static array itself, so every call yields the same object.
      // ListResourceBundle reads it the first time a key is needed and answers later lookups from
      // the table it built then. A null key or value anywhere in the array would make that first
      // load throw NullPointerException.
      return contents;
  }

  static final Object[][] contents = {
  //TEXT_NODELIST
  { "2000", "\u00e9 a lista separada por v\u00edrgulas de nomes de n\u00f3s qualificados de n\u00e3o dom\u00ednio, na qual o teste deve ser executado."},
  //TEXT_COMPNODE_USAGE
  { "2001", "se \"all\" for especificado, todos os n\u00f3s no cluster ser\u00e3o usados para verifica\u00e7\u00e3o."},
  //TEXT_REFNODE_USAGE
  { "2002", "\u00e9 o n\u00f3 que ser\u00e1 usado como refer\u00eancia."},
  //TEXT_SRC_NODENAME_USAGE
  { "2003", "\u00e9 o n\u00f3 no qual o teste de n\u00edvel de alcance ser\u00e1 executado."},
  //TEXT_SHARED_HOME_USAGE
  { "2004", "indica que o oracle home est\u00e1 em um sistema de arquivos compartilhado."},
  //TEXT_STORAGE_ID_USAGE
  { "2005", "\u00e9 a lista separada por v\u00edrgulas de IDs de armazenamento."},
  //TEXT_STORAGE_LOC_USAGE
  { "2006", "\u00e9 o caminho de armazenamento."},
  //TEXT_DISK_SPACE_USAGE
  { "2007", "\u00e9 o espa\u00e7o em disco necess\u00e1rio, em unidades de bytes (B), kilobytes (K), megabytes (M) ou gigabytes (G)."},
  //TEXT_VOTING_DISK_USAGE
  { "2008", "\u00e9 o caminho para o disco de vota\u00e7\u00e3o."},
  //TEXT_OCR_LOC_USAGE
  { "2009", "\u00e9 o caminho para a localiza\u00e7\u00e3o de OCR."},
  //TEXT_CRS_HOME_USAGE
  { "2010", "\u00e9 a localiza\u00e7\u00e3o de home do CRS."},
  //TEXT_CRSPRODUCT_USAGE
  { "2011", "para o produto Oracle Clusterware"},
  //TEXT_DBPRODUCT_USAGE
  { "2012", "para o produto Oracle Real Application Cluster"},
  //TEXT_PROD_VERSION_USAGE
  { "2013", "\u00e9 o n\u00famero da vers\u00e3o do produto."},
  //TEXT_USG_DB_HOME
  { "2014", "\u00e9 a localiza\u00e7\u00e3o do oracle home."},
  //TEXT_OSDBA_GRP
  { "2015", "\u00e9 o nome do grupo OSDBA. O default \u00e9 \"dba\"."},
  //TEXT_OINSTALL_GRP
  { "2016", "\u00e9 o nome do grupo de invent\u00e1rios Oracle. O default \u00e9 \"oinstall\"."},
  //TEXT_INTERFACE_USAGE
  { "2017", "\u00e9 a lista separada por v\u00edrgulas de nomes de interface."},
  //TEXT_IPADDR_USAGE
  { "2018", "\u00e9 a lista separada por v\u00edrgulas de endere\u00e7os IP. A op\u00e7\u00e3o 'all' da lista de n\u00f3s n\u00e3o pode ser especificada com a op\u00e7\u00e3o de lista de endere\u00e7os IP."},
  //TEXT_FILESYSTEM_USAGE
  { "2019", "\u00e9 o nome do sistema de arquivos."},
  //TASK_USRONE_DESC
  { "2020", "verifica a equival\u00eancia de usu\u00e1rio entre os n\u00f3s."},
  //TASK_ADMPRV_CRSINST_CF_DESC
  { "2021", "verifica os privil\u00e9gios administrativos para a instala\u00e7\u00e3o de CRS."},
  //TASK_ADMPRV_DBINST_CF_DESC
  { "2022", "verifica os privil\u00e9gios administrativos para a instala\u00e7\u00e3o do banco de dados RAC."},
  //TASK_ADMPRV_CFG_CF_DESC
  { "2023", "verifica os privil\u00e9gios administrativos para a configura\u00e7\u00e3o do banco de dados."},
  //TASK_POST_SYSHW_DESC
  { "2024", "p\u00f3s-verifica\u00e7\u00e3o de hardware e de sistema operacional"},
  //TASK_PRE_CFS_DESC
  { "2025", "pr\u00e9-verifica\u00e7\u00e3o de configura\u00e7\u00e3o do CFS"},
  //TASK_POST_CFS_DESC
  { "2026", "p\u00f3s-verifica\u00e7\u00e3o de configura\u00e7\u00e3o do CFS"},
  //TASK_PRE_CRS_DESC
  { "2027", "pr\u00e9-verifica\u00e7\u00e3o de instala\u00e7\u00e3o do CRS"},
  //TASK_POST_CRS_DESC
  { "2028", "p\u00f3s-verifica\u00e7\u00e3o de instala\u00e7\u00e3o do CRS"},
  //TASK_PRE_DBCFG_DESC
  { "2029", "pr\u00e9-verifica\u00e7\u00e3o de instala\u00e7\u00e3o de banco de dados"},
  //TASK_PRE_HWOSSETUP_DESC
  { "2030", "pr\u00e9-verifica\u00e7\u00e3o de cria\u00e7\u00e3o de aplica\u00e7\u00e3o de n\u00f3"},
  //TASK_PRE_DBINST_DESC
  { "2031", "pr\u00e9-verifica\u00e7\u00e3o de configura\u00e7\u00e3o de banco de dados"},
  //TASK_PRE_NODEADDITION_DESC
  { "2032", "pr\u00e9-verifica\u00e7\u00e3o de adi\u00e7\u00e3o de n\u00f3."},
  //TASK_POST_NODEADDITION_DESC
  { "2033", "p\u00f3s-verifica\u00e7\u00e3o de adi\u00e7\u00e3o de n\u00f3."},
  //TASK_POST_STRGADDITION_DESC
  { "2034", "p\u00f3s-verifica\u00e7\u00e3o de adi\u00e7\u00e3o de armazenamento."},
  //TASK_POST_NETMODIFY_DESC
  { "2035", "p\u00f3s-verifica\u00e7\u00e3o de modifica\u00e7\u00e3o de rede."},
  //TEXT_ALLSTAGES_SET
  { "2036", "As op\u00e7\u00f5es de est\u00e1gios v\u00e1lidos e os nomes dos est\u00e1gios s\u00e3o:"},
  //TEXT_COMPLIST_SET
  { "2037", "Os componentes v\u00e1lidos s\u00e3o:"},
  //TASK_REACHABILITY_DESC
  { "2038", "verifica o n\u00edvel de alcance entre os n\u00f3s"},
  //TASK_CONNECTIVITY_DESC
  { "2039", "verifica a conectividade do n\u00f3"},
  //TASK_CFS_DESC
  { "2040", "verifica a integridade de CFS"},
  //TASK_SHAREMEM_DESC
  { "2041", "verifica a acessibilidade de armazenamento compartilhado"},
  //TASK_FREESPACE_DESC
  { "2042", "verifica a disponibilidade de espa\u00e7o"},
  //TASK_HWOS_DESC
  { "2043", "verifica os requisitos m\u00ednimos do sistema"},
  //TASK_CLUSTERINTEG_DESC
  { "2044", "verifica a integridade do cluster"},
  //TASK_CLSMGRINTEG_DESC
  { "2045", "verifica a integridade do gerenciador de cluster"},
  //TASK_APPLICATION_DESC
  { "2050", "verifica a exist\u00eancia de aplica\u00e7\u00f5es de n\u00f3"},
  //TASK_OCR_DESC
  { "2046", "verifica a integridade de OCR"},
  //TASK_CRS_DESC
  { "2047", "verifica a integridade de CRS"},
  //TASK_ADM_PRV_DESC
  { "2048", "verifica os privil\u00e9gios administrativos"},
  //TASK_PEER_COMPARE_DESC
  { "2049", "compara as propriedades com pares"},
  //PMGR_NOT_INITIALIZED
  { "1000", "O gerenciador de par\u00e2metros n\u00e3o foi inicializado"},
  //INVALID_SYNTAX_ERROR
  { "1001", "Sintaxe  de linha de comando inv\u00e1lida."},
  //MISSING_NODELIST_ERROR
  { "1002", "Uma lista de n\u00f3s deve ser especificada. Consulte o uso para obter detalhes."},
  //INVALID_NODENAME_ERROR
  { "1030", "N\u00e3o \u00e9 poss\u00edvel usar um endere\u00e7o IP como nome de n\u00f3. Consulte o uso para obter detalhes."},
  //MISSING_STORAGETYPE_ERROR
  { "1003", "Uma ID de armazenamento deve ser especificada. Consulte o uso para obter detalhes."},
  //MISSING_FILESYSTEM_ERROR
  { "1004", "Um sistema de arquivos deve ser especificado. Consulte o uso para obter detalhes."},
  //MISSING_CRSHOME_ERROR
  { "1005", "A Home do CRS deve ser especificada. Consulte o uso para obter detalhes."},
  //MISSING_COMPONENT_ERROR
  { "1007", "Um produto deve ser especificado. Consulte o uso para obter detalhes."},
  //MISSING_URCPRODHOME_ERROR
  { "1006", "O Oracle Home deve ser especificado. Consulte o uso para obter detalhes."},
  //MISSING_INTERFACE_ERROR
  { "1008", "Uma lista de interface ou um endere\u00e7o IP deve ser especificado. Consulte o uso para obter detalhes."},
  //IPADDR_WITH_ALL_ERROR
  { "1028", "N\u00e3o \u00e9 poss\u00edvel especificar uma lista de endere\u00e7o IP com a op\u00e7\u00e3o 'all' da lista de n\u00f3. Consulte o uso para obter detalhes."},
  //NODENUM_IPNUM_MISMATCH
  { "1009", "O n\u00famero de n\u00f3s fornecido n\u00e3o corresponde ao n\u00famero de endere\u00e7os IP fornecido. Forne\u00e7a o n\u00famero correspondente dos endere\u00e7os IP."},
  //MISSING_LOCATION_ERROR
  { "1010", "Um local de armazenamento deve ser especificado. Consulte o uso para obter detalhes."},
  //MISSING_DISKSPACE_ERROR
  { "1011", "O espa\u00e7o em disco deve ser especificado. Consulte o uso para obter detalhes."},
  //MISSING_OP_ERROR
  { "1012", "Uma opera\u00e7\u00e3o deve ser especificada. Consulte o uso para obter detalhes."},
  //FILESYSTEM_MULTIPLE_VALUES_ERROR
  { "1020", "O sistema de arquivos n\u00e3o pode conter v\u00e1rios valores. Consulte o uso para obter detalhes."},
  //OCRLOCATION_MULTIPLE_VALUES_ERROR
  { "1021", "A localiza\u00e7\u00e3o de OCR n\u00e3o pode conter v\u00e1rios valores. Consulte o uso para obter detalhes."},
  //VOTINGDISK_MULTIPLE_VALUES_ERROR
  { "1022", "O disco de vota\u00e7\u00e3o deve ser uma localiza\u00e7\u00e3o \u00fanica. Consulte o uso para obter detalhes."},
  //CRSHOME_MULTIPLE_VALUES_ERROR
  { "1023", "Um \u00fanico home do CRS deve ser especificado. Consulte o uso para obter detalhes."},
  //DBHOME_MULTIPLE_VALUES_ERROR
  { "1025", "O Oracle Home n\u00e3o pode conter v\u00e1rios valores. Consulte o uso para obter detalhes."},
  //PRODUCT_MULTIPLE_VALUES_ERROR
  { "1031", "O produto n\u00e3o pode conter v\u00e1rios valores. Consulte o uso para obter detalhes."},
  //INVALID_PORTNUM_ERROR
  { "1024", "Foram especificados n\u00fameros de porta inv\u00e1lidos; forne\u00e7a n\u00fameros de porta v\u00e1lidos. Consulte o uso para obter detalhes."},
  //INVALID_DISKSPACE_ERROR
  { "1026", "Sintaxe de especifica\u00e7\u00e3o de espa\u00e7o de disco inv\u00e1lida. Consulte o uso para obter detalhes."},
  //INVALID_DISKSPACE_VALUE_ERROR
  { "1029", "N\u00e3o \u00e9 poss\u00edvel tratar o tamanho de espa\u00e7o de disco especificado."},
  //REFNODE_MULTIPLE_VALUES_ERROR
  { "2051", "Um n\u00f3 de refer\u00eancia n\u00e3o pode ser comparado consigo mesmo. Forne\u00e7a uma lista de n\u00f3 excluindo o n\u00f3 de refer\u00eancia."},
  //SINGLE_REFNODE_ERROR
  { "1013", "Um n\u00f3 de refer\u00eancia n\u00e3o pode conter v\u00e1rios valores. Consulte o uso para obter detalhes."},
  //STORAGE_LOC_MULTIPLE_VALUES_ERROR
  { "1014", "Um local de armazenamento n\u00e3o pode conter v\u00e1rios valores. Consulte o uso para obter detalhes."},
  //DB_OSDBA_MULTIPLE_VALUES_ERROR
  { "1015", "O Osdba deve ser um \u00fanico nome de grupo. Consulte o uso para obter detalhes."},
  //DB_OINSTALL_MULTIPLE_VALUES_ERROR
  { "1016", "O grupo de invent\u00e1rios Oracle deve ser um \u00fanico nome de grupo. Consulte o uso para obter detalhes."},
  //INVALID_SRC_NODE_ERROR
  { "1017", "Um n\u00f3 de origem n\u00e3o pode conter v\u00e1rios valores. Consulte o uso para obter detalhes."},
  //MULTIPLE_OP_ERROR
  { "1018", "Uma opera\u00e7\u00e3o n\u00e3o pode conter v\u00e1rios valores. Consulte o uso para obter detalhes."},
  //INVALID_OP_ERROR
  { "1019", "Opera\u00e7\u00e3o inv\u00e1lida. Forne\u00e7a uma opera\u00e7\u00e3o v\u00e1lida. Consulte o uso para obter detalhes."},
  //INVALID_PRODUCT_ERROR
  { "1027", "Produto inv\u00e1lido. Forne\u00e7a um nome de produto v\u00e1lido. Consulte o uso para obter detalhes."},
  //TEXT_USAGE_HEADER
  { "3000", "USAGE:"},
  //TEXT_DESCRIPTION_HEADER
  { "3001", "DESCRIPTION:"},
  //REACHABILITY_DESCRIPTION
  { "2100", "Verifica o n\u00edvel de alcance do n\u00f3 de origem para os n\u00f3s especificados na lista de n\u00f3s. O n\u00f3 de origem \u00e9 especificado atrav\u00e9s da op\u00e7\u00e3o '-srcnode'. "
	+ "Se nenhum n\u00f3 de origem for especificado, o n\u00f3 local ser\u00e1 usado como n\u00f3 de origem."},
  //CONNECTIVITY_DESCRIPTION
  { "2101", "Verifica a conectividade entre os n\u00f3s especificados na lista de n\u00f3s. Se uma lista de interface for fornecida, a conectividade dever\u00e1 ser verificada usando-se as interfaces especificadas. "
	+ "Se nenhuma lista de interface for fornecida, as interfaces dispon\u00edveis ser\u00e3o descobertas e a conectividade ser\u00e1 verificada usando-se cada uma delas."},
  //CFS_DESCRIPTION
  { "2102", "Verifica a integridade do sistema de arquivos OCFS fornecido pela op\u00e7\u00e3o '-f'. O compartilhamento do sistema de arquivos \u00e9 verificado nos n\u00f3s da lista de n\u00f3s. "
	+ "Se nenhuma op\u00e7\u00e3o '-n' for especificada, o compartilhamento ser\u00e1 verificado no n\u00f3 local."},
  //SHAREMEM_DESCRIPTION
  { "2103", "Verifica o compartilhamento das localiza\u00e7\u00f5es especificadas na op\u00e7\u00e3o '-s'. Se nenhuma op\u00e7\u00e3o '-s' for especificada, os tipos de armazenamento suportados ser\u00e3o descobertos e o compartilhamento de cada um deles ser\u00e1 verificado. "
	+ "O compartilhamento \u00e9 verificado nos n\u00f3s da lista de n\u00f3s. Se nenhuma op\u00e7\u00e3o '-n' for especificada, o compartilhamento ser\u00e1 verificado no n\u00f3 local."},
  //FREESPACE
  { "2104", "Verifica o espa\u00e7o livre em disco na localiza\u00e7\u00e3o fornecida pela op\u00e7\u00e3o '-l' em todos os n\u00f3s da lista de n\u00f3s. Se nenhuma op\u00e7\u00e3o '-n' for especificada, o n\u00f3 local ser\u00e1 usado para essa verifica\u00e7\u00e3o."},
  //HWOS_DESCRIPTION
  { "2105", "Verifica os requisitos m\u00ednimos do sistema para o produto especificado pela op\u00e7\u00e3o '-p' em todos os n\u00f3s da lista de n\u00f3s. "
	+ "Se nenhuma op\u00e7\u00e3o '-n' for especificada, o n\u00f3 local ser\u00e1 usado para essa verifica\u00e7\u00e3o."},
  //CLUSTERINTEG_DESCRIPTION
  { "2106", "Verifica a integridade do cluster em todos os n\u00f3s da lista de n\u00f3s. "
	+ "Se nenhuma op\u00e7\u00e3o '-n' for fornecida, o n\u00f3 local ser\u00e1 usado para essa verifica\u00e7\u00e3o."},
  //CSSINTEG_DESCRIPTION
  { "2107", "Verifica a integridade do CSS (Cluster Synchronization Services) do Oracle em todos os n\u00f3s da lista de n\u00f3s. "
	+ "Se nenhuma op\u00e7\u00e3o '-n' for fornecida, o n\u00f3 local ser\u00e1 usado para essa verifica\u00e7\u00e3o."},
  //APPLICATION_DESCRIPTION
  { "2108", "Verifica a exist\u00eancia das aplica\u00e7\u00f5es de n\u00f3s em todos os n\u00f3s da lista de n\u00f3s. "
	+ "Se nenhuma op\u00e7\u00e3o '-n' for fornecida, o n\u00f3 local ser\u00e1 usado para essa verifica\u00e7\u00e3o."},
  //OCRINTEG_DESCRIPTION
  { "2109", "Verifica a integridade do Oracle Cluster Registry (OCR) em todos os n\u00f3s da lista de n\u00f3s. "
	+ "Se nenhuma op\u00e7\u00e3o '-n' for fornecida, o n\u00f3 local ser\u00e1 usado para essa verifica\u00e7\u00e3o."},
  //CRSINTEG_DESCRIPTION
  { "2110","Verifica a integridade do Oracle Cluster Ready Services (CRS) em todos os n\u00f3s da lista de n\u00f3s. "
	+ "Se nenhuma op\u00e7\u00e3o '-n' for fornecida, o n\u00f3 local ser\u00e1 usado para essa verifica\u00e7\u00e3o."},
  //ADMPRV_DESCRIPTION
  { "2111", "Verifica os privil\u00e9gios administrativos necess\u00e1rios para a opera\u00e7\u00e3o especificada pela op\u00e7\u00e3o '-o' "
	+ "em todos os n\u00f3s especificados na lista de n\u00f3s. As opera\u00e7\u00f5es s\u00e3o mutuamente exclusivas e "
	+ "somente uma opera\u00e7\u00e3o pode ser especificada por vez. Se nenhuma op\u00e7\u00e3o '-n' for especificada, o n\u00f3 local ser\u00e1 usado "
	+ "para essa verifica\u00e7\u00e3o."},
  //PEER_DESCRIPTION
  { "2112", "Verifica a compatibilidade dos n\u00f3s na lista de n\u00f3s em rela\u00e7\u00e3o ao n\u00f3 de refer\u00eancia especificado pela "
  + "op\u00e7\u00e3o '-refnode'. Se nenhuma op\u00e7\u00e3o '-refnode' for especificada, os valores de todos os n\u00f3s na lista de n\u00f3s "
  + "ser\u00e3o reportados."},
  //POST_SYSHW_DESCRIPTION
  { "2200", "Executa as verifica\u00e7\u00f5es apropriadas de rede e armazenamento em todos os n\u00f3s da lista de n\u00f3s. "
  + "Se a op\u00e7\u00e3o '-s' for especificada, o compartilhamento dos locais de armazenamento especificados ser\u00e1 verificado "
  + "para os tipos de armazenamento suportados. Se nenhuma op\u00e7\u00e3o '-s' for fornecida, os tipos de armazenamento suportados "
  + "ser\u00e3o descobertos e o compartilhamento de cada um deles ser\u00e1 verificado."},
  //PRE_CFS_DESCRIPTION
  { "2201", "Executa as verifica\u00e7\u00f5es apropriadas em todos os n\u00f3s da lista de n\u00f3s antes de configurar o Oracle Cluster File System (OCFS). "},
  //POST_CFS_DESCRIPTION
  { "2202", "Executa as verifica\u00e7\u00f5es apropriadas ap\u00f3s a configura\u00e7\u00e3o do Oracle Cluster File System (OCFS). "
  + "Essa verifica\u00e7\u00e3o \u00e9 feita em todos os n\u00f3s da lista de n\u00f3s do sistema de arquivos especificado pela op\u00e7\u00e3o '-f'."},
  //PRE_CRSCFG_DESCRIPTION
  { "2203", "Executa as verifica\u00e7\u00f5es apropriadas em todos os n\u00f3s da lista de n\u00f3s antes da configura\u00e7\u00e3o do CRS (Cluster Ready "
  + "Services). Executa verifica\u00e7\u00f5es adicionais se as op\u00e7\u00f5es '-c' e '-q' forem especificadas."},
  //POST_CRSCFG_DESCRIPTION
  { "2204", "executa as verifica\u00e7\u00f5es apropriadas em todos os n\u00f3s da lista de n\u00f3s ap\u00f3s a configura\u00e7\u00e3o do CRS (Cluster Ready Services)."},
  //PRE_DBCFG_DESCRIPTION
  { "2205", "Executa as verifica\u00e7\u00f5es apropriadas em todos os n\u00f3s da lista de n\u00f3s antes da configura\u00e7\u00e3o de um banco de dados RAC."},
  //PRE_DBINST_DESCRIPTION
  { "2206", "Executa as verifica\u00e7\u00f5es apropriadas em todos os n\u00f3s da lista de n\u00f3s antes da configura\u00e7\u00e3o de um banco de dados RAC."},
  //OCR_OSDBA_NOTDEFINED
  { "3100", "Se o grupo 'Invent\u00e1rio Oracle' n\u00e3o for especificado, 'oinstall' ser\u00e1 usado como grupo de invent\u00e1rios."},
  //OSDBA_OINSTALL_NOTDEFINED
  { "3101", "Se o grupo OSDBA n\u00e3o for especificado, 'dba' ser\u00e1 usado como grupo OSDBA. "}
  };
}
