/*
 * Provides Brazilian Portuguese text for the same numeric string keys, and
 * ResourceBundle.getBundle chooses it for the pt_BR locale. getContents exposes one static
 * two-column array, which the base class reads into its lookup table. Keys missing here resolve
 * through the parent bundle chain.
 */
package oracle.ops.util.resource;

import java.util.ListResourceBundle;

public class PrkuMsg_pt_BR extends ListResourceBundle implements PrkuMsgID {
	/**
	 * Returns the array itself rather than a copy. ListResourceBundle reads it only once, when it
	 * builds its lookup table, so edits to the array after the first lookup would not be seen.
	 */
	public Object[][] getContents() {
	return contents;
	}

	/**
	 * Each row is {key, text}, and arguments are matched by index, not by where they sit in the
	 * sentence. For example, key "1011" with arguments ("vip1", "node1") reads IP Virtual "vip1"
	 * no nó "node1", and key "1020" takes four arguments, {0} to {3}. If the text is formatted
	 * with java.text.MessageFormat, the doubled '' around ifconfig -a and Enter prints a single
	 * apostrophe, whereas a lone quote would begin a quoted, unformatted section.
	 */
	static final Object[][] contents = {
		{"1000", "Exceção Causada por: "},
		{"1002", "O parâmetro {0} é necessário."},
		{"1001", "Argumento inesperado {0}."},
		{"1003", "O parâmetro {0} requer um argumento."},
		{"1031", "As informações a seguir podem ser coletadas executando o ''ifconfig -a'' no nó \"{0}\""},
		{"1010", "Informe um endereço ou o nome do IP virtual usado no nó \"{0}\""},
		{"1011", "Informe a máscara de rede IP do IP Virtual \"{0}\" no nó \"{1}\""},
		{"1012", "Informe o nome da interface de rede na qual o endereço IP virtual \"{0}\" está ativo"},
		{"1013", "O Endereço IP \"{0}\" não está ativo. O endereço IP Virtual pode estar inacessível. Informe o endereço IP somente se ele estiver ativo e você precisar interrompê-lo. Caso contrário, pressione ''Enter''"},
		{"1014", "Execute o seguinte comando como o usuário raiz ou administrador no nó \"{0}\"."},
		{"1015", "O Oracle Clusterware não está devidamente interrompido e desconfigurado no nó \"{0}\". Os arquivos \"{1}\" existem conforme configurado."},
		{"1016", "Falha ao interromper o Oracle Clusterware nos nós \"{0}\". Execute o comando \"{1}\" depois de corrigir o problema."},
		{"1022", "O Oracle Clusterware está interrompido e desconfigurado com sucesso no nó \"{0}\""},
		{"1027", "O Oracle Clusterware já foi interrompido e desconfigurado no nó \"{0}\""},
		{"1023", "O Oracle Clusterware não está interrompido e desconfigurado no nó \"{0}\" devido ao erro \"{1}\""},
		{"1017", "O Oracle Clusterware foi interrompido e desconfigurado com sucesso."},
		{"1024", "A interrupção e desconfiguração do Oracle Clusterware falhou em alguns nós. Corrija o problema e execute esta ferramenta novamente para remover a configuração do Oracle Clusterware e o software"},
      {"1026", "A remoção do conteúdo do Oracle Cluster Registry (OCR) foi bem-sucedida."},
        {"1018", "Execute o seguinte comando como o usuário raiz no nó \"{0}\"."},
		{"1019", "Execute o seguinte comando como administrador."},
		{"1020", "Configuração de VIP {0}: endereço IP=\"{1}\" Interface=\"{2}\", Máscara de rede=\"{3}\""},
		{"1021", "Os comandos exibidos acima também são listados no arquivo \"{0}\". Você deve executar esses comandos para remover completamente a configuração do Oracle Clusterware e, em seguida, executar esta ferramenta novamente para remover completamente o software da Oracle"},
		{"1025", "ADVERTÊNCIA: Você deve deletar ou fazer downgrade dos bancos de dados do Oracle RAC e desinstalar os homes do Oracle RAC antes de tentar remover os homes do Oracle Clusterware."},
		{"1028", "Pressione Enter depois de executar os comandos acima"},
		{"1030", "Pressione Enter depois de executar o comando acima"},
		{"1029", "O nó \"{0}\" não está respondendo no momento."}
	};
}
