/*
 * Spanish messages for gsdctl, the local-node tool for starting, stopping and querying GSD, under
 * keys 1001 to 1012 that match the other language tables one for one.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public
class PrkeMsg_es extends ListResourceBundle implements PrkeMsgID {
    /**
     * ListResourceBundle calls this on first lookup and caches the pairs in a map, so the key
     * strings here must match those callers ask for exactly.
     */
    public Object[][] getContents() { return contents; }
    static final Object[][] contents = {



/**GSD **/

        {"1001", "Sintaxis: gsdctl [opciones] \n \n donde las opciones incluyen: \t start    inicia gsd \n\t stop     para gsd \n\t stat     consulta el estado de gsd"},

        {"1002", "gsdctl necesita un argumento.\n El usuario ha proporcionado {0} {1}"},

        {"1003", "gsdctl {0} no es una opci\u00f3n v\u00e1lida"},

        {"1004", "GSD se ha iniciado correctamente en el nodo local"},

              {"1005", "GSD se ha parado correctamente en el nodo local"},

              {"1006", "GSD se est\u00e1 ejecutando en el nodo local"},

              {"1007", "GSD no se est\u00e1 ejecutando en el nodo local"},



        {"1008", "Fallo al obtener la lista de nodos activos de clusterware"},

        {"1009", "Fallo al iniciar GSD en el nodo local"},

        {"1010", "Fallo al parar GSD en el nodo local"},

        {"1011", "Fallo al obtener el estado de GSD en el nodo local"},



              {"1012", "El comando gsdctl se ha ejecutado correctamente en el nodo local"},




    };
}
