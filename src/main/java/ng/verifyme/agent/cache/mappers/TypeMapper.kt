package ng.verifyme.agent.cache.mappers

/*
* Marker interface for mappers between a cache model (E) and a data model (D)
* */
interface TypeMapper<E, D>
