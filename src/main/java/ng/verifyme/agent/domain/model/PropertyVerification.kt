/*
 * Holds one property verification record: a required id, a name, type, cost and schedule date,
 * nine photo strings, safety, utility and amenity flags, street and city, two latitude/longitude
 * pairs kept as strings, counts kept as Float, free-text comments and two mutable lists of picture
 * paths. As a plain class rather than a data class, it gets no generated equality, hashing, string
 * form or copy() from the compiler, so equals, hashCode and toString are written out by hand over
 * every property. Each instance stands alone with no shared state. Most properties are var and the
 * lists are mutable, so an instance's equality and hash can change after construction.
 */
package ng.verifyme.agent.domain.model

/**
 * Only id must be supplied; every other parameter has a default (empty text for strings, false for
 * flags, 0.0f for numbers, new empty lists for the two path lists), and the nullable types also
 * let callers pass null explicitly. Properties declared val, such as latitude, longitude,
 * hasParkingSpace or numberOfTenants, cannot be reassigned after construction, while
 * agentLatitude, agentLongitude and most others can. Coordinates are stored as strings, so nothing
 * here checks that they hold numbers.
 */
class PropertyVerification(
        var id: Int,
        var propertyName: String? = "",
        var propertyType: String? = "",
        var propertyCost: Float? = 0.0f,
        var scheduleDate: String? = "",
        var propertyPhoto1: String? = "",
        var propertyPhoto2: String? = "",
        var propertyPhoto3: String? = "",
        var propertyPhoto4: String? = "",
        var propertyPhoto5: String? = "",
        var propertyPhoto6: String? = "",
        var propertyPhoto7: String? = "",
        var propertyPhoto8: String? = "",
        var propertyPhoto9: String? = "",
        var agentComment: String? = "",
        var hasEmergencyExit: Boolean? = false,
        var hasWindowsBurglaryProof: Boolean? = false,
        val hasDoorsBurglaryProof: Boolean? = false,
        var areElectricWiresExposed: Boolean? = false,
        var additionalSafetyComment: String? = "",
        val tapsRunWell: Boolean? = false,
        var hasCableTv: Boolean? = false,
        var hasStandbyGenerator: Boolean? = false,
        var hasKitchen: Boolean? = false,
        var hasMicrowave: Boolean? = false,
        var hasElectricKettle: Boolean? = false,
        var hasCookingStove: Boolean? = false,
        var hasPlatesAndCups: Boolean? = false,
        var hasCutlery: Boolean? = false,
        var additionalUtilitiesComment: String? = "",
        var street:String? = "",
        var city: String? = "",
        val latitude: String? = "",
        val longitude: String? = "",
        var agentLatitude: String? = "",
        var agentLongitude: String? = "",
        val hostLivesHere: Boolean? = false,
        var hasTarredRoad: Boolean? = false,
        val hasParkingSpace: Boolean? = false,
        val numberOfTenants: Float? = 0.0f,
        var numberOfBedrooms: Float? = 0.0f,
        var numberOfBathrooms: Float? = 0.0f,
        var hasClothStorageFurniture: Boolean? = false,
        var isSmokingAllowed: Boolean? = false,
        var areEventsAllowed: Boolean? = false,
        val areChildrenAllowed: Boolean? = false,
        val arePetsAllowed: Boolean? = false,
        var hasDryer: Boolean? = false,
        var hasLift: Boolean? = false,
        var hasHotWater: Boolean? = false,
        var hasTV: Boolean? = false,
        var hasAirConditioning: Boolean? = false,
        var hasFirstAidKit: Boolean? = false,
        var hasWashingMachine: Boolean? = false,
        var hasToiletries: Boolean? = false,
        var hasWiFi: Boolean? = false,
        var hasBunker: Boolean? = false,
        var hasSmokeDetector: Boolean? = false,
        var hasFireExtinguisher: Boolean? = false,
        var hasBreakfast: Boolean? = false,
        var hasTowel: Boolean? = false,
        var hasBedsheets: Boolean? = false,
        val hasMarksAndStains: Boolean? = false,
        val marksAndStainsRating: Float? = 0.0f,
        var hasMinimumOfTwoSittingRoomWindows: Boolean? = false,
        var hasMinimumOfTwoBedRoomWindows: Boolean? = false,
        var additionalComments: String? = "",
        val picturePaths: MutableList<String> = mutableListOf(),
        val picturePathsTwo: MutableList<String> = mutableListOf()
) {

    // Walks the properties in declaration order and returns false at the first mismatch; the order
    // only decides how early a mismatch exits, not the result.
    override fun equals(other: Any?): Boolean {
        // The same reference is equal to itself without any property being compared.
        if (this === other) return true
        // Without an open modifier the class is final, so this check admits only
        // PropertyVerification instances; a null argument also fails it and yields false.
        if (other !is PropertyVerification) return false

        // Matching ids alone do not make two records equal; every property below must match as
        // well.
        if (id != other.id) return false
        if (propertyName != other.propertyName) return false
        if (propertyType != other.propertyType) return false
        // A nullable property compared with != treats null as equal only to null, so a record
        // built with an explicit null differs from one left at its constructor default.
        if (propertyCost != other.propertyCost) return false
        if (scheduleDate != other.scheduleDate) return false
        if (propertyPhoto1 != other.propertyPhoto1) return false
        if (propertyPhoto2 != other.propertyPhoto2) return false
        if (propertyPhoto3 != other.propertyPhoto3) return false
        if (propertyPhoto4 != other.propertyPhoto4) return false
        if (propertyPhoto5 != other.propertyPhoto5) return false
        if (propertyPhoto6 != other.propertyPhoto6) return false
        if (propertyPhoto7 != other.propertyPhoto7) return false
        if (propertyPhoto8 != other.propertyPhoto8) return false
        if (propertyPhoto9 != other.propertyPhoto9) return false
        if (agentComment != other.agentComment) return false
        if (hasEmergencyExit != other.hasEmergencyExit) return false
        if (hasWindowsBurglaryProof != other.hasWindowsBurglaryProof) return false
        if (hasDoorsBurglaryProof != other.hasDoorsBurglaryProof) return false
        if (areElectricWiresExposed != other.areElectricWiresExposed) return false
        if (additionalSafetyComment != other.additionalSafetyComment) return false
        if (tapsRunWell != other.tapsRunWell) return false
        if (hasCableTv != other.hasCableTv) return false
        if (hasStandbyGenerator != other.hasStandbyGenerator) return false
        if (hasKitchen != other.hasKitchen) return false
        if (hasMicrowave != other.hasMicrowave) return false
        if (hasElectricKettle != other.hasElectricKettle) return false
        if (hasCookingStove != other.hasCookingStove) return false
        if (hasPlatesAndCups != other.hasPlatesAndCups) return false
        if (hasCutlery != other.hasCutlery) return false
        if (additionalUtilitiesComment != other.additionalUtilitiesComment) return false
        if (street != other.street) return false
        if (city != other.city) return false
        // Coordinates are compared as text, so "6.5" and "6.50" count as different even though
        // they name the same number.
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (agentLatitude != other.agentLatitude) return false
        if (agentLongitude != other.agentLongitude) return false
        if (hostLivesHere != other.hostLivesHere) return false
        if (hasTarredRoad != other.hasTarredRoad) return false
        if (hasParkingSpace != other.hasParkingSpace) return false
        if (numberOfTenants != other.numberOfTenants) return false
        if (numberOfBedrooms != other.numberOfBedrooms) return false
        if (numberOfBathrooms != other.numberOfBathrooms) return false
        if (hasClothStorageFurniture != other.hasClothStorageFurniture) return false
        if (isSmokingAllowed != other.isSmokingAllowed) return false
        if (areEventsAllowed != other.areEventsAllowed) return false
        if (areChildrenAllowed != other.areChildrenAllowed) return false
        if (arePetsAllowed != other.arePetsAllowed) return false
        if (hasDryer != other.hasDryer) return false
        if (hasLift != other.hasLift) return false
        if (hasHotWater != other.hasHotWater) return false
        if (hasTV != other.hasTV) return false
        if (hasAirConditioning != other.hasAirConditioning) return false
        if (hasFirstAidKit != other.hasFirstAidKit) return false
        if (hasWashingMachine != other.hasWashingMachine) return false
        if (hasToiletries != other.hasToiletries) return false
        if (hasWiFi != other.hasWiFi) return false
        if (hasBunker != other.hasBunker) return false
        if (hasSmokeDetector != other.hasSmokeDetector) return false
        if (hasFireExtinguisher != other.hasFireExtinguisher) return false
        if (hasBreakfast != other.hasBreakfast) return false
        if (hasTowel != other.hasTowel) return false
        if (hasBedsheets != other.hasBedsheets) return false
        if (hasMarksAndStains != other.hasMarksAndStains) return false
        if (marksAndStainsRating != other.marksAndStainsRating) return false
        if (hasMinimumOfTwoSittingRoomWindows != other.hasMinimumOfTwoSittingRoomWindows) return false
        if (hasMinimumOfTwoBedRoomWindows != other.hasMinimumOfTwoBedRoomWindows) return false
        if (additionalComments != other.additionalComments) return false
        // List equality checks size and then each element in order: two distinct lists both
        // holding [a, b] are equal, but [a, b] and [b, a] are not.
        if (picturePaths != other.picturePaths) return false
        if (picturePathsTwo != other.picturePathsTwo) return false

        // Reached only when every property compared above matched.
        return true
    }

    // Folds each property into a running Int using the multiply-by-31 scheme, covering the same
    // properties in the same order as equals. Int arithmetic wraps on overflow without error.
    // Because most properties are var and the lists are mutable, the hash changes whenever they
    // do, so an instance used as a HashMap key or HashSet element must not be modified while
    // stored, or lookups will miss it.
    override fun hashCode(): Int {
        // An Int's hash is its own value, so id seeds the result directly.
        var result = id
        // A null property adds 0. Example with id = 5 and propertyName and propertyType both null:
        // 5 becomes 31 * 5 + 0 = 155, then 31 * 155 + 0 = 4805.
        result = 31 * result + (propertyName?.hashCode() ?: 0)
        result = 31 * result + (propertyType?.hashCode() ?: 0)
        result = 31 * result + (propertyCost?.hashCode() ?: 0)
        result = 31 * result + (scheduleDate?.hashCode() ?: 0)
        result = 31 * result + (propertyPhoto1?.hashCode() ?: 0)
        result = 31 * result + (propertyPhoto2?.hashCode() ?: 0)
        result = 31 * result + (propertyPhoto3?.hashCode() ?: 0)
        result = 31 * result + (propertyPhoto4?.hashCode() ?: 0)
        result = 31 * result + (propertyPhoto5?.hashCode() ?: 0)
        result = 31 * result + (propertyPhoto6?.hashCode() ?: 0)
        result = 31 * result + (propertyPhoto7?.hashCode() ?: 0)
        result = 31 * result + (propertyPhoto8?.hashCode() ?: 0)
        result = 31 * result + (propertyPhoto9?.hashCode() ?: 0)
        result = 31 * result + (agentComment?.hashCode() ?: 0)
        result = 31 * result + (hasEmergencyExit?.hashCode() ?: 0)
        result = 31 * result + (hasWindowsBurglaryProof?.hashCode() ?: 0)
        result = 31 * result + (hasDoorsBurglaryProof?.hashCode() ?: 0)
        result = 31 * result + (areElectricWiresExposed?.hashCode() ?: 0)
        result = 31 * result + (additionalSafetyComment?.hashCode() ?: 0)
        result = 31 * result + (tapsRunWell?.hashCode() ?: 0)
        result = 31 * result + (hasCableTv?.hashCode() ?: 0)
        result = 31 * result + (hasStandbyGenerator?.hashCode() ?: 0)
        result = 31 * result + (hasKitchen?.hashCode() ?: 0)
        result = 31 * result + (hasMicrowave?.hashCode() ?: 0)
        result = 31 * result + (hasElectricKettle?.hashCode() ?: 0)
        result = 31 * result + (hasCookingStove?.hashCode() ?: 0)
        result = 31 * result + (hasPlatesAndCups?.hashCode() ?: 0)
        result = 31 * result + (hasCutlery?.hashCode() ?: 0)
        result = 31 * result + (additionalUtilitiesComment?.hashCode() ?: 0)
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (agentLatitude?.hashCode() ?: 0)
        result = 31 * result + (agentLongitude?.hashCode() ?: 0)
        result = 31 * result + (hostLivesHere?.hashCode() ?: 0)
        result = 31 * result + (hasTarredRoad?.hashCode() ?: 0)
        result = 31 * result + (hasParkingSpace?.hashCode() ?: 0)
        result = 31 * result + (numberOfTenants?.hashCode() ?: 0)
        result = 31 * result + (numberOfBedrooms?.hashCode() ?: 0)
        result = 31 * result + (numberOfBathrooms?.hashCode() ?: 0)
        result = 31 * result + (hasClothStorageFurniture?.hashCode() ?: 0)
        result = 31 * result + (isSmokingAllowed?.hashCode() ?: 0)
        result = 31 * result + (areEventsAllowed?.hashCode() ?: 0)
        result = 31 * result + (areChildrenAllowed?.hashCode() ?: 0)
        result = 31 * result + (arePetsAllowed?.hashCode() ?: 0)
        result = 31 * result + (hasDryer?.hashCode() ?: 0)
        result = 31 * result + (hasLift?.hashCode() ?: 0)
        result = 31 * result + (hasHotWater?.hashCode() ?: 0)
        result = 31 * result + (hasTV?.hashCode() ?: 0)
        result = 31 * result + (hasAirConditioning?.hashCode() ?: 0)
        result = 31 * result + (hasFirstAidKit?.hashCode() ?: 0)
        result = 31 * result + (hasWashingMachine?.hashCode() ?: 0)
        result = 31 * result + (hasToiletries?.hashCode() ?: 0)
        result = 31 * result + (hasWiFi?.hashCode() ?: 0)
        result = 31 * result + (hasBunker?.hashCode() ?: 0)
        result = 31 * result + (hasSmokeDetector?.hashCode() ?: 0)
        result = 31 * result + (hasFireExtinguisher?.hashCode() ?: 0)
        result = 31 * result + (hasBreakfast?.hashCode() ?: 0)
        result = 31 * result + (hasTowel?.hashCode() ?: 0)
        result = 31 * result + (hasBedsheets?.hashCode() ?: 0)
        result = 31 * result + (hasMarksAndStains?.hashCode() ?: 0)
        result = 31 * result + (marksAndStainsRating?.hashCode() ?: 0)
        result = 31 * result + (hasMinimumOfTwoSittingRoomWindows?.hashCode() ?: 0)
        result = 31 * result + (hasMinimumOfTwoBedRoomWindows?.hashCode() ?: 0)
        result = 31 * result + (additionalComments?.hashCode() ?: 0)
        // The lists are non-null and are hashed directly; a list's hash depends on element order,
        // which matches the order-sensitive list comparison in equals.
        result = 31 * result + picturePaths.hashCode()
        result = 31 * result + picturePathsTwo.hashCode()
        // Records that differ may still share a hash, so hashing collections fall back on equals
        // to tell them apart.
        return result
    }

    // Produces the class name followed by name=value for every property, in declaration order. A
    // null property prints as null, and the path lists print through their own toString, as in
    // [p1, p2], so the text grows with the number of stored paths.
    override fun toString(): String {
        // Each concatenated fragment after the first begins with a comma and space so the
        // separators line up. A property added to the class has to be added here as well as to
        // equals and hashCode, because none of the three is generated.
        return "PropertyVerification(id=$id, propertyName=$propertyName, propertyType=$propertyType" +
                ", propertyCost=$propertyCost, scheduleDate=$scheduleDate, propertyPhoto1=$propertyPhoto1" +
                ", propertyPhoto2=$propertyPhoto2, propertyPhoto3=$propertyPhoto3, propertyPhoto4=$propertyPhoto4" +
                ", propertyPhoto5=$propertyPhoto5, propertyPhoto6=$propertyPhoto6, propertyPhoto7=$propertyPhoto7" +
                ", propertyPhoto8=$propertyPhoto8, propertyPhoto9=$propertyPhoto9, agentComment=$agentComment" +
                ", hasEmergencyExit=$hasEmergencyExit, hasWindowsBurglaryProof=$hasWindowsBurglaryProof" +
                ", hasDoorsBurglaryProof=$hasDoorsBurglaryProof, areElectricWiresExposed=$areElectricWiresExposed" +
                ", additionalSafetyComment=$additionalSafetyComment, tapsRunWell=$tapsRunWell" +
                ", hasCableTv=$hasCableTv, hasStandbyGenerator=$hasStandbyGenerator, hasKitchen=$hasKitchen" +
                ", hasMicrowave=$hasMicrowave, hasElectricKettle=$hasElectricKettle" +
                ", hasCookingStove=$hasCookingStove, hasPlatesAndCups=$hasPlatesAndCups, hasCutlery=$hasCutlery" +
                ", additionalUtilitiesComment=$additionalUtilitiesComment, street=$street, city=$city" +
                ", latitude=$latitude, longitude=$longitude, agentLatitude=$agentLatitude" +
                ", agentLongitude=$agentLongitude, hostLivesHere=$hostLivesHere, hasTarredRoad=$hasTarredRoad" +
                ", hasParkingSpace=$hasParkingSpace, numberOfTenants=$numberOfTenants" +
                ", numberOfBedrooms=$numberOfBedrooms, numberOfBathrooms=$numberOfBathrooms" +
                ", hasClothStorageFurniture=$hasClothStorageFurniture, isSmokingAllowed=$isSmokingAllowed" +
                ", areEventsAllowed=$areEventsAllowed, areChildrenAllowed=$areChildrenAllowed" +
                ", arePetsAllowed=$arePetsAllowed, hasDryer=$hasDryer, hasLift=$hasLift" +
                ", hasHotWater=$hasHotWater, hasTV=$hasTV, hasAirConditioning=$hasAirConditioning" +
                ", hasFirstAidKit=$hasFirstAidKit, hasWashingMachine=$hasWashingMachine" +
                ", hasToiletries=$hasToiletries, hasWiFi=$hasWiFi, hasBunker=$hasBunker" +
                ", hasSmokeDetector=$hasSmokeDetector, hasFireExtinguisher=$hasFireExtinguisher" +
                ", hasBreakfast=$hasBreakfast, hasTowel=$hasTowel, hasBedsheets=$hasBedsheets" +
                ", hasMarksAndStains=$hasMarksAndStains, marksAndStainsRating=$marksAndStainsRating" +
                ", hasMinimumOfTwoSittingRoomWindows=$hasMinimumOfTwoSittingRoomWindows" +
                ", hasMinimumOfTwoBedRoomWindows=$hasMinimumOfTwoBedRoomWindows" +
                ", additionalComments=$additionalComments, picturePaths=$picturePaths" +
                ", picturePathsTwo=$picturePathsTwo)"
    }
}
