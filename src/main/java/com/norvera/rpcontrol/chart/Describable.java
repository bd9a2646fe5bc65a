package com.norvera.rpcontrol.chart;

/**
 * Contrato simples para provedores que podem fornecer uma descricao em texto.
 */
public interface Describable {

    /**
     * Retorna a descricao textual.
     */
    public String describe();
}
