/*
 * Bridges IdentityApi to IdentityRemote: requests are turned into entities by IdentityMapper, and
 * each verification result updates the user held in UserCache before the DTO is passed on to the
 * caller.
 */
package ng.verifyme.agent.data.repositories.identity

import io.reactivex.Observable
import io.reactivex.Single
import app.api.IdentityApi
import ng.verifyme.agent.data.mappers.IdentityMapper
import ng.verifyme.agent.data.repositories.user.UserCache
import ng.verifyme.agent.domain.model.IdentityRequest
import ng.verifyme.agent.domain.model.VerifyAgentIdentityDTO

class IdentityRepositoryImpl(
    private val _remote: IdentityRemote,
    private val _userCache: UserCache,
    private val _mapper: IdentityMapper
) : IdentityApi {

    /**
     * The cache is updated only when the remote call succeeds. Onboarded and activated are set
     * true whatever the result, and isIdentityVerified follows dto.ok.
     */
    override fun verifyIdentity(identityRequest: IdentityRequest): Single<VerifyAgentIdentityDTO> =
        _remote
            .verifyIdentity(_mapper.toEntity(identityRequest))
            .map { dto ->
                val entity = _userCache.getUser().also {
                    it.isOnBoarded = true
                    it.isAccountActivated = true
                    it.isIdentityVerified = dto.ok
                }

                // Saving runs inside map, so if getUser or saveUser throws, the Single fails with
                // that error instead of emitting the DTO.
                _userCache.saveUser(entity)

                return@map dto
            }

    /**
     * Passed straight through from the remote, with no caching or mapping.
     */
    override fun getIdentityTypes(): Observable<List<String>> =
        _remote.getSupportedIdentities()
}
