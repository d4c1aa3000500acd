/*
 * Brazilian Portuguese messages for gsdctl starting, stopping and querying GSD on the local node,
 * keyed 1001 to 1012.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix makes getBundle choose this class for Portuguese with country BR, ahead of any
 * plain _pt bundle.
 */
public
class PrkeMsg_pt_BR extends ListResourceBundle implements PrkeMsgID {
    public Object[][] getContents() { return contents; }
    /**
     * In 1002 the user's two arguments fill {0} and {1} in that order.
     */
    static final Object[][] contents = {



/**GSD **/

        {"1001", "Uso: gsdctl [opções] \n \n em que as opções incluem: \t start    iniciar o gsd \n\t stop     interromper o gsd \n\t stat     consultar o status do gsd"},

        {"1002", "gsdctl precisa de um argumento.\n O usuário forneceu {0} {1}"},

        {"1003", "gsdctl {0} não é uma opção válida"},

        {"1004", "GSD iniciado com sucesso no nó local"},

              {"1005", "GSD interrompido com sucesso no nó local"},

              {"1006", "GSD está sendo executado no nó local"},

              {"1007", "GSD não está sendo executado no nó local"},



        {"1008", "Falha ao obter lista de nós ativos do clusterware"},

        {"1009", "Falha ao iniciar GSD no nó local"},

        {"1010", "Falha ao interromper GSD no nó local"},

        {"1011", "Falha ao obter status do GSD no nó local"},



              {"1012", "O comando gsdctl foi bem-sucedido no nó local"},




    };
}
