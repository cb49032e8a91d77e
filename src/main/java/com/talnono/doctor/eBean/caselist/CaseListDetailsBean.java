/*
 * Holds one case's identifiers, patient text, a set of text entries and many int options in
 * private fields, each reached through one getter and one setter. String fields start as null and
 * int fields start at 0, and no method checks, converts or links any value, so what a setter
 * stores is exactly what the matching getter returns. The class implements Serializable and every
 * field is a String or an int, so default Java serialization writes and restores the whole object.
 * Fields can be set in any order and any number of times.
 */
package com.talnono.doctor.eBean.caselist;

import java.io.Serializable;

public class CaseListDetailsBean implements Serializable {

    /**
     * archive_id and doctor_id are kept as text, so any identifier format passes through
     * unchanged; code comparing them must use equals rather than ==.
     */
    private String archive_id;
    private String doctor_id;
    /**
     * The patient fields are all Strings; one that was never set reads back as null, not as an
     * empty string, so code that shows or compares them needs a null check.
     */
    private String patient_name;
    private String patient_mobile;
    private String patient_sex;
    /**
     * patient_birthday is stored as raw text and never parsed here, so no date format is enforced
     * and an impossible date is kept exactly as given.
     */
    private String patient_birthday;
    /**
     * The ten String fields from full_face through side_X_light sit side by side with no shared
     * logic; each can be null on its own, and the class never reads or interprets their content.
     */
    private String full_face;
    private String side;
    private String positive_smile;
    private String upper_dental_arch;
    private String lower_dental_arch;
    private String left_occlusion;
    private String right_occlusion;
    private String positive_occlusion;
    private String panorama;
    private String side_X_light;
    /**
     * From here most option fields are ints; one that was never set reads as 0, so to a caller of
     * its getter a stored 0 and a value that was never supplied look the same.
     */
    private int tooth_numbering_system;
    private int dual_arch_treatment;
    private int passive_aligners;
    /**
     * first_ipr and ipr are separate fields with no link between them; setting one leaves the
     * other unchanged.
     */
    private int first_ipr;
    private int ipr;
    private int pontics_for_open_spaces;
    /**
     * arch_expansion and expansion are likewise independent, so updating one never updates the
     * other.
     */
    private int arch_expansion;
    private int expansion;
    private int tooth_size_discrepancy;
    private int upper_arch_tooth_leveling;
    private int aligner_trimming;
    private int over_correction;
    /**
     * address is a String placed among the int options; empty or null text is stored as given.
     */
    private String address;
    private int correction_of_dental_arch;
    /**
     * move_restrictions is tied to move_restrictions_remarks only by name; nothing here clears the
     * remarks when the int changes, so callers keep the two consistent themselves.
     */
    private int move_restrictions;
    private String move_restrictions_remarks;
    /**
     * attachments and attachments_remarks follow the same pattern: an int plus free text, each set
     * separately.
     */
    private int attachments;
    private String attachments_remarks;
    private int anterior_posterior_relationship;
    private int overjet;
    private int overbite;
    private int midline;
    private int posterior_crossbite;
    /**
     * spacing and spacing_remarks are also set separately, so a remark can stay present whatever
     * value spacing holds.
     */
    private int spacing;
    private String spacing_remarks;
    /**
     * The up_ and under_ groups each hold five int fields in the same order, for example
     * up_lip_lean beside under_lip_lean, so code handling both groups can walk them as parallel
     * sets.
     */
    private int up_expand_bow;
    private int up_lip_lean;
    private int up_anterior_teeth;
    private int up_right_posterior_teeth;
    private int up_left_posterior_teeth;
    private int under_expand_bow;
    private int under_lip_lean;
    private int under_anterior_teeth;
    private int under_right_posterior_teeth;
    private int under_left_posterior_teeth;
    /**
     * extractions and extractions_remarks form another int and text pair with no link kept by the
     * class.
     */
    private int extractions;
    private String extractions_remarks;
    /**
     * maxillary_anterior_teeth_adjustment is an int while the following move_or_retract is a
     * String; the class does not relate their values.
     */
    private int maxillary_anterior_teeth_adjustment;
    private String move_or_retract;
    /**
     * attention, doctor_name and clinic_name close the field list as plain text; doctor_name is
     * held apart from doctor_id and is never checked against it.
     */
    private String attention;
    private String doctor_name;
    private String clinic_name;

    /**
     * Each getter returns its field directly and each setter assigns it directly. Because the
     * accessor names keep the field's underscores, standard JavaBeans rules derive a property name
     * equal to the field name, for example getArchive_id gives archive_id; renaming an accessor
     * changes that derived name.
     */
    public String getArchive_id() {
        return archive_id;
    }

    /**
     * No setter validates its argument: a String setter stores null or empty text as given, and an
     * int setter stores any value, negatives included.
     */
    public void setArchive_id(String archive_id) {
        this.archive_id = archive_id;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getPatient_mobile() {
        return patient_mobile;
    }

    public void setPatient_mobile(String patient_mobile) {
        this.patient_mobile = patient_mobile;
    }

    public String getPatient_sex() {
        return patient_sex;
    }

    public void setPatient_sex(String patient_sex) {
        this.patient_sex = patient_sex;
    }

    public String getPatient_birthday() {
        return patient_birthday;
    }

    public void setPatient_birthday(String patient_birthday) {
        this.patient_birthday = patient_birthday;
    }

    public String getFull_face() {
        return full_face;
    }

    public void setFull_face(String full_face) {
        this.full_face = full_face;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getPositive_smile() {
        return positive_smile;
    }

    public void setPositive_smile(String positive_smile) {
        this.positive_smile = positive_smile;
    }

    public String getUpper_dental_arch() {
        return upper_dental_arch;
    }

    public void setUpper_dental_arch(String upper_dental_arch) {
        this.upper_dental_arch = upper_dental_arch;
    }

    public String getLower_dental_arch() {
        return lower_dental_arch;
    }

    public void setLower_dental_arch(String lower_dental_arch) {
        this.lower_dental_arch = lower_dental_arch;
    }

    public String getLeft_occlusion() {
        return left_occlusion;
    }

    public void setLeft_occlusion(String left_occlusion) {
        this.left_occlusion = left_occlusion;
    }

    public String getRight_occlusion() {
        return right_occlusion;
    }

    public void setRight_occlusion(String right_occlusion) {
        this.right_occlusion = right_occlusion;
    }

    public String getPositive_occlusion() {
        return positive_occlusion;
    }

    public void setPositive_occlusion(String positive_occlusion) {
        this.positive_occlusion = positive_occlusion;
    }

    public String getPanorama() {
        return panorama;
    }

    public void setPanorama(String panorama) {
        this.panorama = panorama;
    }

    /**
     * getSide_X_light keeps the capital X from its field; JavaBeans decapitalization lowers only
     * the leading S here, since the second character is lowercase, giving side_X_light.
     */
    public String getSide_X_light() {
        return side_X_light;
    }

    public void setSide_X_light(String side_X_light) {
        this.side_X_light = side_X_light;
    }

    /**
     * An int getter returns a copy of the primitive, so changing the returned number has no effect
     * on the object; only the matching setter changes the field.
     */
    public int getTooth_numbering_system() {
        return tooth_numbering_system;
    }

    public void setTooth_numbering_system(int tooth_numbering_system) {
        this.tooth_numbering_system = tooth_numbering_system;
    }

    public int getDual_arch_treatment() {
        return dual_arch_treatment;
    }

    public void setDual_arch_treatment(int dual_arch_treatment) {
        this.dual_arch_treatment = dual_arch_treatment;
    }

    public int getPassive_aligners() {
        return passive_aligners;
    }

    public void setPassive_aligners(int passive_aligners) {
        this.passive_aligners = passive_aligners;
    }

    public int getFirst_ipr() {
        return first_ipr;
    }

    public void setFirst_ipr(int first_ipr) {
        this.first_ipr = first_ipr;
    }

    public int getIpr() {
        return ipr;
    }

    public void setIpr(int ipr) {
        this.ipr = ipr;
    }

    public int getPontics_for_open_spaces() {
        return pontics_for_open_spaces;
    }

    public void setPontics_for_open_spaces(int pontics_for_open_spaces) {
        this.pontics_for_open_spaces = pontics_for_open_spaces;
    }

    public int getArch_expansion() {
        return arch_expansion;
    }

    public void setArch_expansion(int arch_expansion) {
        this.arch_expansion = arch_expansion;
    }

    public int getExpansion() {
        return expansion;
    }

    public void setExpansion(int expansion) {
        this.expansion = expansion;
    }

    public int getTooth_size_discrepancy() {
        return tooth_size_discrepancy;
    }

    public void setTooth_size_discrepancy(int tooth_size_discrepancy) {
        this.tooth_size_discrepancy = tooth_size_discrepancy;
    }

    public int getUpper_arch_tooth_leveling() {
        return upper_arch_tooth_leveling;
    }

    public void setUpper_arch_tooth_leveling(int upper_arch_tooth_leveling) {
        this.upper_arch_tooth_leveling = upper_arch_tooth_leveling;
    }

    public int getAligner_trimming() {
        return aligner_trimming;
    }

    public void setAligner_trimming(int aligner_trimming) {
        this.aligner_trimming = aligner_trimming;
    }

    public int getOver_correction() {
        return over_correction;
    }

    public void setOver_correction(int over_correction) {
        this.over_correction = over_correction;
    }

    /**
     * getAddress returns the same String reference the setter stored, and a Java String cannot be
     * modified, so handing it out leaves the field's text unchanged.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCorrection_of_dental_arch() {
        return correction_of_dental_arch;
    }

    public void setCorrection_of_dental_arch(int correction_of_dental_arch) {
        this.correction_of_dental_arch = correction_of_dental_arch;
    }

    public int getMove_restrictions() {
        return move_restrictions;
    }

    public void setMove_restrictions(int move_restrictions) {
        this.move_restrictions = move_restrictions;
    }

    public String getMove_restrictions_remarks() {
        return move_restrictions_remarks;
    }

    public void setMove_restrictions_remarks(String move_restrictions_remarks) {
        this.move_restrictions_remarks = move_restrictions_remarks;
    }

    public int getAttachments() {
        return attachments;
    }

    public void setAttachments(int attachments) {
        this.attachments = attachments;
    }

    public String getAttachments_remarks() {
        return attachments_remarks;
    }

    public void setAttachments_remarks(String attachments_remarks) {
        this.attachments_remarks = attachments_remarks;
    }

    public int getAnterior_posterior_relationship() {
        return anterior_posterior_relationship;
    }

    public void setAnterior_posterior_relationship(int anterior_posterior_relationship) {
        this.anterior_posterior_relationship = anterior_posterior_relationship;
    }

    public int getOverjet() {
        return overjet;
    }

    public void setOverjet(int overjet) {
        this.overjet = overjet;
    }

    public int getOverbite() {
        return overbite;
    }

    public void setOverbite(int overbite) {
        this.overbite = overbite;
    }

    public int getMidline() {
        return midline;
    }

    public void setMidline(int midline) {
        this.midline = midline;
    }

    public int getPosterior_crossbite() {
        return posterior_crossbite;
    }

    public void setPosterior_crossbite(int posterior_crossbite) {
        this.posterior_crossbite = posterior_crossbite;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public String getSpacing_remarks() {
        return spacing_remarks;
    }

    public void setSpacing_remarks(String spacing_remarks) {
        this.spacing_remarks = spacing_remarks;
    }

    public int getUp_expand_bow() {
        return up_expand_bow;
    }

    public void setUp_expand_bow(int up_expand_bow) {
        this.up_expand_bow = up_expand_bow;
    }

    public int getUp_lip_lean() {
        return up_lip_lean;
    }

    public void setUp_lip_lean(int up_lip_lean) {
        this.up_lip_lean = up_lip_lean;
    }

    public int getUp_anterior_teeth() {
        return up_anterior_teeth;
    }

    public void setUp_anterior_teeth(int up_anterior_teeth) {
        this.up_anterior_teeth = up_anterior_teeth;
    }

    public int getUp_right_posterior_teeth() {
        return up_right_posterior_teeth;
    }

    public void setUp_right_posterior_teeth(int up_right_posterior_teeth) {
        this.up_right_posterior_teeth = up_right_posterior_teeth;
    }

    public int getUp_left_posterior_teeth() {
        return up_left_posterior_teeth;
    }

    public void setUp_left_posterior_teeth(int up_left_posterior_teeth) {
        this.up_left_posterior_teeth = up_left_posterior_teeth;
    }

    public int getUnder_expand_bow() {
        return under_expand_bow;
    }

    public void setUnder_expand_bow(int under_expand_bow) {
        this.under_expand_bow = under_expand_bow;
    }

    public int getUnder_lip_lean() {
        return under_lip_lean;
    }

    public void setUnder_lip_lean(int under_lip_lean) {
        this.under_lip_lean = under_lip_lean;
    }

    public int getUnder_anterior_teeth() {
        return under_anterior_teeth;
    }

    public void setUnder_anterior_teeth(int under_anterior_teeth) {
        this.under_anterior_teeth = under_anterior_teeth;
    }

    public int getUnder_right_posterior_teeth() {
        return under_right_posterior_teeth;
    }

    public void setUnder_right_posterior_teeth(int under_right_posterior_teeth) {
        this.under_right_posterior_teeth = under_right_posterior_teeth;
    }

    public int getUnder_left_posterior_teeth() {
        return under_left_posterior_teeth;
    }

    public void setUnder_left_posterior_teeth(int under_left_posterior_teeth) {
        this.under_left_posterior_teeth = under_left_posterior_teeth;
    }

    /**
     * Like the other int getters, getExtractions cannot tell a stored 0 from a value never set.
     */
    public int getExtractions() {
        return extractions;
    }

    public void setExtractions(int extractions) {
        this.extractions = extractions;
    }

    public String getExtractions_remarks() {
        return extractions_remarks;
    }

    public void setExtractions_remarks(String extractions_remarks) {
        this.extractions_remarks = extractions_remarks;
    }

    public int getMaxillary_anterior_teeth_adjustment() {
        return maxillary_anterior_teeth_adjustment;
    }

    public void setMaxillary_anterior_teeth_adjustment(int maxillary_anterior_teeth_adjustment) {
        this.maxillary_anterior_teeth_adjustment = maxillary_anterior_teeth_adjustment;
    }

    public String getMove_or_retract() {
        return move_or_retract;
    }

    public void setMove_or_retract(String move_or_retract) {
        this.move_or_retract = move_or_retract;
    }

    /**
     * getAttention returns null until setAttention has been called with a non-null value.
     */
    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    /**
     * getClinic_name and setClinic_name end the accessor list. An instance can be changed at any
     * time and nothing here synchronizes access, so one shared between threads needs locking
     * outside this class.
     */
    public String getClinic_name() {
        return clinic_name;
    }

    public void setClinic_name(String clinic_name) {
        this.clinic_name = clinic_name;
    }
}
