/*
 * Supplies the Brazilian Portuguese text for a set of numbered cluster-configuration messages, as
 * a Java resource bundle that maps each key string to a localized message. The Java resource
 * bundle machinery finds the class by the pt_BR suffix on its name when a bundle with the base
 * name PrkrMsg is requested for that locale. It then calls getContents once and builds its own
 * key-to-text map from the returned rows. Callers look a message up by its numeric key string and
 * fill the numbered placeholders such as {0} and {1} with their own arguments. For example, key
 * "1003" with argument "orcl1" reads "a instância orcl1 não existe".
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * The class is a list-based resource bundle, so the base class does all lookup, caching and
 * fallback to a parent bundle for keys missing here. The class only has to supply the key/value
 * rows. It also implements PrkrMsgID, whose members are not referenced in this class body.
 */
public class PrkrMsg_pt_BR extends ListResourceBundle implements PrkrMsgID
{
  /**
   * Returns the shared static table itself rather than a copy. The base class reads it when the
   * first lookup happens and copies the pairs into its own map, so later lookups do not touch this
   * array.
   */
  public Object[][] getContents() { return contents; }

  /**
   * Each row is a two-element pair: a String key followed by its message text. The base class
   * expects exactly this shape, and a non-String key or a null entry fails when the map is built.
   * Row order has no effect on lookup, which is why keys appear out of numeric order. Texts with
   * placeholders use the {n} pattern syntax that java.text.MessageFormat fills, where the index is
   * the argument position, not the order of appearance. For example, key "1068" names the instance
   * with {1} before the database with {0}, so formatting it with arguments ("db1", "inst2", "err")
   * gives "Falha ao obter o ambiente para a instância inst2 do banco de dados do cluster db1,
   * err". Embedded \n and \t shape console output. Keys "1029" to "1037" are the usage header and
   * one tab-indented line per option, and "1049", "1073" and "1074" wrap section banners in blank
   * lines.
   */
  static final Object[][] contents = 
  {
    { "1023" 		, "o arquivo {0} não existe" }, 
    { "1024" 		, "o arquivo {0} não tem permissões {1}" }, 
    { "1025" 		, "o arquivo {0} não contém a propriedade {1}" }, 
    { "1026" 		, "a propriedade {0} não está definida no arquivo {1}" }, 
    { "1001" 	, "o banco de dados do cluster {0} não existe" }, 
    { "1002" 	, "o banco de dados do cluster {0} já existe" }, 
    { "1003" 	, "a instância {0} não existe" }, 
    { "1004" 	, "a instância {0} já existe" }, 
    { "1057" 		, "a variável de ambiente não existe" }, 

    { "1005" 	, "falha ao adicionar a configuração do banco de dados do cluster {0}, {1}" },
    { "1006" 	, "falha ao deletar a configuração do banco de dados do cluster {0}, {1}" },
    { "1007" 	, "falha ao obter a configuração do banco de dados do cluster {0}, {1}" },
    { "1008" 	, "falha ao adicionar a instância {0} do nó {1} ao banco de dados do cluster {2}." },
    { "1009" , "falha ao deletar a instância {0} do banco de dados do cluster {1}, {2}" },
    { "1010" 	, "falha ao mover a instância {0} para o nó {1} do banco de dados do cluster {2}." },
    { "1011" , "falha ao renomear a instância {0} para a instância {1} do banco de dados do cluster {2}, {3}" },

    { "1012"	 	, "erro {0} ao serializar a configuração do banco de dados do cluster {1}" },
    { "1013" 	, "erro {0} ao desserializar a configuração do banco de dados do cluster {1}" },
    { "1014" 	, "erro {0} ao serializar o diretório" },
    { "1015" 	, "erro {0} ao desserializar o diretório" },
    { "1016" 		, "falha ao ler a configuração do banco de dados do cluster {0}, {1}, {2}" },
    { "1017" 		, "falha ao gravar a configuração do banco de dados do cluster {0}, {1}, {2}" },
    { "1018" 		, "falha ao ler diretório, {0}, {1}" },
    { "1019" 		, "falha ao gravar diretório, {0}, {1}" },
    { "1020" 		, "falha ao ler informações sobre a versão, {0}, {1}" },
    { "1021" 	, "falha ao gravar informações sobre a versão, {0}, {1}" },
    { "1028" 	, "Registro de cluster {0} é inválido\n[DICA: inicialize o registro do cluster usando a ferramenta \"srvconfig\"]" }, 
    { "1022", "O registro do cluster {0} contém uma versão incompatível, {1} != {2}" }, 

    { "1027" , "falha ao recuperar a lista de bancos de dados do cluster" },
    
    { "1029" 			, "Uso: srvconfig [options]\n\nonde as opções incluem:" }, 
    { "1030" 			, "\t-help        exibir mensagem de ajuda da linha de comandos" }, 
    { "1031" 				, "\t-?           o mesmo que a opção -help" }, 
    { "1032" 			, "\t-init        inicializa o registro de cluster (caso ainda não tenha sido inicializado)" }, 
    { "1033" 			, "\t-init -f     forçar a inicialização da configuração, mesmo que já tenha sido inicializada" }, 
    { "1034" 				, "\t-exp < file>  exporta o conteúdo do registro de cluster para determinado arquivo de texto" }, 
    { "1035" 				, "\t-imp < file>  importa o conteúdo do arquivo de texto para o registro de cluster" }, 
    { "1036" 			, "\t-conv < file> converter o conteúdo do arquivo de configuração para a configuração estilo 9.0" }, 
    { "1037" 			, "\t-version     exibe informações sobre a versão da configuração do banco de dados do cluster" }, 
    
    { "1038" 		, "argumento inválido {0} especificado para a opção -init" }, 
    { "1039" 		, "opção inválida {0} especificada" }, 
    { "1055" 	, "argumentos extras inválidos {0} especificados para a opção {1}" }, 
    { "1040" 	, "argumentos < file> ausente para a opção {0}" }, 
    { "1041" 	, "srvconfig inicializou o registro de cluster com sucesso" }, 
    { "1043" 		, "o srvconfig exportou com sucesso as configurações do banco de dados do cluster para o arquivo \"{0}\"" }, 
    { "1042" 		, "o srvconfig importou com sucesso as configurações do arquivo \"{0}\" para os bancos de dados do cluster {1}" }, 
    { "1044" 	, "o srvconfig converteu com sucesso a configuração do banco de dados do cluster \"{0}\"" }, 
    { "1048" 	, "# NÃO EDITE ESTE ARQUIVO - ele é gerado pelo \"srvconfig\"" }, 
    { "1049" 	   	, "\n########## A configuração do banco de dados do cluster \"{0}\" é a seguinte: ##########\n" }, 

    { "1073"	, "\n########## Segue-se a configuração de nodeapps ##########\n" }, 
    { "1074"	, "\n########## Segue-se a configuração de vip_range ##########\n" }, 

    { "1050"			, "falha na criação do arquivo {0} no diretório {1}, verificar permissões, etc." }, 
    { "1051"			, "o arquivo {0} não contém uma entrada para dbname {1}" }, 
    { "1052" 			, "o nome de arquivo {0} não está no formato <nome do banco de dados do cluster>.conf" }, 
    { "1053" 				, "faixa inválida {0} especificada em node_list = {1}" }, 
    { "1054" 		, "parâmetro inválido {0} especificado em inst_oracle_sid = {1}" }, 
    { "1056" 			, "entrada de registro {0} inválida encontrada; deverá estar no formato {1}" }, 

    { "1058"				, "O serviço {0} não existe no banco de dados do cluster {1}." },
    { "1059"				, "O nó {0} não existe." },
    { "1060"				, "Falha ao adicionar configuração para o nó {0}" }, 
    { "1061"				, "Falha ao executar o comando remoto para obter a configuração do nó para o nó {0}" }, 
    { "1062"				, "Falha ao localizar configuração para o nó {0}" }, 
    { "1063"				, "VIP {0} já existe" }, 

    { "1064" 				, "Operação de configuração do SRVM falhou em decorrência de erro do Registro de Cluster do Oracle :" },

    { "1066" 		, "o domínio do banco de dados do cluster não é correspondente" },

    { "1067"		 	, "Falha ao obter o ambiente para o banco de dados do cluster {0}, {1}" },
    { "1068"	 	, "Falha ao obter o ambiente para a instância {1} do banco de dados do cluster {0}, {2}" },
    { "1069"		 	, "Falha ao definir o ambiente para o banco de dados do cluster {0}, {1}" },
    { "1070"	 	, "Falha ao definir o ambiente para a instância {1} do banco de dados do cluster {0}, {2}" },
    { "1071"	 	, "Falha ao cancelar a definição do ambiente para o banco de dados do cluster {0}, {1}" },
    { "1072"	 	, "Falha ao cancelar a definição do ambiente para a instância {1} do banco de dados do cluster {0}, {2}" },
    { "1075"			 	, "Privilégios insuficientes para realizar esta operação" },
    { "1076", "Este comando não pode ser executado quando os daemons do RAC (crsd, evmd, ocssd) estão em execução. Certifique-se de que os daemons não estejam sendo executados antes de ativar esse comando." },
    { "1075"	 	, "Privilégios insuficientes para realizar esta operação" },
    { "1077" 	, "O argumento {0} especificado para o método {1} não é válido" },
    { "1079" 				, "Falha ao inicializar o Registro de Cluster do Oracle" },
    { "1078" 	, "O banco de dados {0} não pode ser administrado com a versão atual de srvctl. Em vez disso, execute srvctl a partir de {1}" },

    { "1080" , "Falha ao definir os valores do ambiente, pois foram encontradas entradas duplicadas para os seguintes nomes {0} " }

  };
}
