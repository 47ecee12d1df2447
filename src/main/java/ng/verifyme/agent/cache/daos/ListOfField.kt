package ng.verifyme.agent.cache.daos
