/*
 * Rebuilds WaterMeterSurveyDataDomainDao.WithMeteran objects from a Parcel by handing it to that
 * class's Parcel constructor, and makes null-filled arrays of the requested size.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable

class WithMeteranCreator : Parcelable.Creator<WaterMeterSurveyDataDomainDao.WithMeteran> {

        override fun createFromParcel(parcel: Parcel): WaterMeterSurveyDataDomainDao.WithMeteran = WaterMeterSurveyDataDomainDao.WithMeteran(parcel)

        override fun newArray(size: Int): Array<WaterMeterSurveyDataDomainDao.WithMeteran?> = arrayOfNulls(size)
}
