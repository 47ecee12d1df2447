package ng.verifyme.agent.data.mappers

/**
 * Marks a mapper between a data source type and its corresponding domain type
 *
 * @param E data source entity type
 * @param D domain entity type
 */
interface TypeMapper<E, D>
